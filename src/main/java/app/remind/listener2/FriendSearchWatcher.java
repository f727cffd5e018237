/*
 * Filters the friend search screen's results as the user types. Each change rebuilds the match
 * list from the activity's `friends` and stores the raw keyword on the adapter. It then shows or
 * hides the result container to match and gives the list to the adapter.
 */
package app.remind.listener2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltarel.remind.activity.SearchFriendActivity;
import com.caltarel.remind.bean.friend.FriendInfo;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class FriendSearchWatcher implements TextWatcher {
    public final SearchFriendActivity activity;

    public FriendSearchWatcher(SearchFriendActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * A new list is built on every change, so an empty keyword or a null `friends` leaves it empty
     * and hides the results.
     */
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ArrayList arrayList = new ArrayList();
        ((ImageView) this.activity.binding.clearIcon).setVisibility(((EditText) this.activity.binding.searchInput).getText().length() > 0 ? View.VISIBLE : View.GONE);
        // The adapter gets the keyword before setList, so the rows it binds see the current text.
        this.activity.adapter.keyword = ((EditText) this.activity.binding.searchInput).getText().toString();
        if (((EditText) this.activity.binding.searchInput).getText().length() > 0 && this.activity.friends != null) {
            Iterator<FriendInfo> it = this.activity.friends.iterator();
            while (it.hasNext()) {
                FriendInfo next = it.next();
                // Both sides are upper-cased, so the match ignores case. "ann" matches a friend
                // shown as "Anna" through the name that AppUtils.valueOrDefault picks from
                // nickname and remarks.
                if (AppUtils.valueOrDefault(next.getNickName(), next.getRemarks()).toUpperCase().contains(((EditText) this.activity.binding.searchInput).getText().toString().toUpperCase())) {
                    arrayList.add(next);
                }
            }
        }
        ((LinearLayout) this.activity.binding.resultContainer).setVisibility(arrayList.size() > 0 ? View.VISIBLE : View.GONE);
        this.activity.adapter.setList(arrayList);
    }
}
