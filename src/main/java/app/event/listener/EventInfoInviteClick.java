package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.event.EventInfoActivity;
import com.caltarel.remind.bean.GroupInfo;

import java.util.ArrayList;

/**
 * The owner's invite slot in the member row: opens the friend picker with the members locked. The
 * picked friends come back as event 2, which EventInfoActivity sends as the invitation.
 */
public final class EventInfoInviteClick implements View.OnClickListener {

    public final EventInfoActivity activity;

    public EventInfoInviteClick(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> memberIds = new ArrayList<>();
        for (GroupInfo.UserInfoDtoListDTO member : activity.groupInfo.getUserInfoDtoList()) {
            memberIds.add(member.getId());
        }
        Intent intent = new Intent(activity, SelectContactActivity.class);
        intent.putExtra("filterUserIds", memberIds);
        activity.startActivity(intent);
    }
}
