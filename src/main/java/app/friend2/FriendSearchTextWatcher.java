/*
 * Filters activity.friendReminds by nickname on every text change and replaces the adapter's list
 * with the matches. The query is read from the search field, not from the callback arguments.
 */
package app.friend2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.caltarel.remind.activity.friend.FriendSearchActivity;
import com.caltarel.remind.bean.friend.FriendRemind;

import java.util.ArrayList;

public final class FriendSearchTextWatcher implements TextWatcher {

    public final FriendSearchActivity activity;

    public FriendSearchTextWatcher(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty query leaves this list empty, so clearing the field clears the results instead
        // of showing every friend.
        ArrayList<FriendRemind> list = new ArrayList<>();
        if (!((EditText) activity.binding.searchInput).getText().toString().isEmpty()) {
            for (FriendRemind friendRemind : activity.friendReminds) {
                // Uses a case-sensitive substring test: the query "an" matches "Dan" but not
                // "DAN".
                if (friendRemind.getNickName().contains(((EditText) activity.binding.searchInput).getText().toString())) {
                    list.add(friendRemind);
                }
            }
        }
        activity.adapter.setList(list);
    }
}
