/*
 * Packs the friend's loaded remark and comma-joined picture names into the editor's intent before
 * starting it.
 */
package app.friend2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.activity.remind.RemindRemarkActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Opens the remark editor on the friend's note and pictures; the editor answers with event 95.
 */
public final class RemarkClickListener implements View.OnClickListener {
    public final FriendDetailActivity activity;

    public RemarkClickListener(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RemindRemarkActivity.class);
        // Before the details load, the editor starts with no remark or picture extras.
        if (activity.friendDetail != null) {
            String pics = activity.friendDetail.getPic();
            intent.putExtra("remark", activity.friendDetail.getRemarks2());
            // The pictures are one comma-joined string: "a.jpg,b.jpg" becomes two entries, and
            // null or empty gives an empty list rather than one blank entry.
            intent.putExtra("pics", TextUtils.isEmpty(pics) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(pics.split(","))));
        }
        activity.startActivity(intent);
    }
}
