/*
 * When the search field gains focus with text in it, bottomBar is shown. Losing focus, or gaining
 * it with no text, leaves bottomBar as it was.
 */
package app.friend2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.caltarel.remind.activity.friend.SearchAddFriendActivity;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchAddFriendActivity activity;

    public SearchFocusListener(SearchAddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (((EditText) activity.binding.countText).getText().length() > 0) {
                ((RelativeLayout) activity.binding.bottomBar).setVisibility(View.VISIBLE);
            }
        }
    }
}
