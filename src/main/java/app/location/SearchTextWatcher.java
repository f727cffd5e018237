/*
 * Filters the friend list live as the user types into the search box. Each change compares the
 * typed text, ignoring case, against each friend's name from AppUtils.valueOrDefault of nickname
 * and remarks. It then pushes the matches to the activity's list and result adapter and toggles
 * the empty view against the result list. Clearing the box restores the full list.
 */
package app.location;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;

import com.caltarel.remind.activity.location.LocationSearchFriendActivity;
import com.caltarel.remind.bean.friend.FriendInfo;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {
    public final LocationSearchFriendActivity activity;

    public SearchTextWatcher(LocationSearchFriendActivity locationSearchFriendActivity) {
        this.activity = locationSearchFriendActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The length is read from the field itself, not from the callback arguments, so the
        // current content decides the branch.
        if (((EditText)activity.binding.searchInput).getText().length() > 0) {
            activity.binding.cancelText.setVisibility(View.VISIBLE);
            ArrayList<FriendInfo> arrayList = new ArrayList<>();
            // With no friend list loaded, typing only shows the cancel button and leaves the list
            // as it was.
            if (activity.friends != null) {
                for (FriendInfo next : activity.friends) {
                    // Matching is a substring test on upper-cased text on both sides, so typing ab
                    // matches a friend named Abby.
                    if (AppUtils.valueOrDefault(next.getNickName(), next.getRemarks()).toUpperCase().contains(((EditText)activity.binding.searchInput).getText().toString().toUpperCase())) {
                        arrayList.add(next);
                    }
                }
                // The adapter receives the query as its label before the list is updated.
                activity.resultAdapter.label = ((EditText)activity.binding.searchInput).getText().toString();
                activity.updateList(arrayList);
                activity.binding.emptyLayout.setVisibility(arrayList.size() == 0 ? View.VISIBLE : View.GONE);
                activity.binding.resultList.setVisibility(arrayList.size() == 0 ? View.GONE : View.VISIBLE);
                return;
            }
            return;
        }
        // The label is cleared before updateList, so the full list is drawn with no query
        // attached.
        activity.resultAdapter.label = "";
        activity.binding.cancelText.setVisibility(View.GONE);
        activity.binding.emptyLayout.setVisibility(activity.friends.size() == 0 ? View.VISIBLE : View.GONE);
        activity.binding.resultList.setVisibility(activity.friends.size() == 0 ? View.GONE : View.VISIBLE);
        activity.updateList(activity.friends);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
