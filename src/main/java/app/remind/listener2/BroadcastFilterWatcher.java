/*
 * Filters the broadcast list screen's friends as the user types into its search box. On each text
 * change it rebuilds a list from the activity's full `items` and hands it to the activity's
 * adapter, so the full list itself is never modified. The clear container's visibility is toggled
 * on the same event.
 */
package app.remind.listener2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caltarel.remind.activity.BroadcastListActivity;

import remind.data.FriendListItem;

import java.util.ArrayList;

public final class BroadcastFilterWatcher implements TextWatcher {
    public final BroadcastListActivity activity;

    public BroadcastFilterWatcher(BroadcastListActivity activity) {
        this.activity = activity;
    }

    /**
     * Filtering happens in onTextChanged; this hook and beforeTextChanged are left empty.
     */
    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * The clear container is shown only while the search text is empty and hidden as soon as one
     * character is typed.
     */
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ((LinearLayout) this.activity.binding.clearContainer).setVisibility(((EditText) this.activity.binding.searchInput).getText().length() == 0 ? View.VISIBLE : View.GONE);
        ArrayList arrayList = new ArrayList();
        // Empty text means no filter, so the else branch copies every item; otherwise only items
        // whose nickname contains the typed text are kept. The match is case-sensitive, so "an"
        // matches "Dan" but not "ANNA".
        if (!((EditText) this.activity.binding.searchInput).getText().toString().isEmpty()) {
            for (FriendListItem friendListItem : (ArrayList<FriendListItem>) this.activity.items) {
                if (friendListItem.friendInfo.getNickName().contains(((EditText) this.activity.binding.searchInput).getText().toString())) {
                    arrayList.add(friendListItem);
                }
            }
        } else {
            arrayList.addAll(this.activity.items);
        }
        // The adapter always receives a fresh list, never the activity's `items` itself.
        this.activity.adapter.setList(arrayList);
    }
}
