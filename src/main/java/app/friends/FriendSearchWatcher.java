/*
 * Filters the friend list as the user types in the search box, then hands the result to
 * FriendFragment.sortAsync for display.
 */
package app.friends;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.caltarel.remind.bean.friend.FriendInfo;

import java.util.ArrayList;

import app.util.AppUtils;

public final class FriendSearchWatcher implements TextWatcher {
    public final FriendFragment fragment;

    public FriendSearchWatcher(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 文本改变前不用处理
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the EditText itself instead of s, and an empty box restores the whole list.
        if (((EditText) fragment.binding.searchInput).getText().length() > 0) {
            ArrayList<FriendInfo> filtered = new ArrayList<>();
            // When friendList is null and the text is not empty, neither the keyword nor the list
            // is updated.
            if (fragment.friendList != null) {
                for (FriendInfo info : fragment.friendList) {
                    String name = AppUtils.valueOrDefault(info.getNickName(), info.getRemarks());
                    // Matching is a case-insensitive substring test: typing "an" matches the name
                    // "Dan" because both sides are upper-cased before contains.
                    if (name.toUpperCase().contains(((EditText) fragment.binding.searchInput).getText().toString().toUpperCase())) {
                        filtered.add(info);
                    }
                }
                // The keyword is stored on the adapter before sortAsync is called with the
                // filtered list.
                fragment.adapter.keyword = ((EditText) fragment.binding.searchInput).getText().toString();
                FriendFragment.sortAsync(fragment, filtered, true);
            }
        } else {
            fragment.adapter.keyword = "";
            // Sorts a copy, so friendList itself is left untouched, and the false flag marks the
            // unfiltered case, against true above.
            FriendFragment.sortAsync(fragment, new ArrayList<>(fragment.friendList), false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 文本改变后不用处理
    }
}
