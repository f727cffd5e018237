/*
 * Closes the friend search screen through the guarded click base class, which calls
 * onGuardedClick.
 */
package app.remind.listener2;

import android.view.View;

import com.caltarel.remind.activity.SearchFriendActivity;

import app.view.helper.GuardedClickListener;

public final class SearchCloseClickListener extends GuardedClickListener {
    public final SearchFriendActivity activity;

    public SearchCloseClickListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        this.activity.finish();
    }
}
