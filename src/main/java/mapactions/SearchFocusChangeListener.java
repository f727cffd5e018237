/*
 * Makes the tip list visible when the search box gains focus and GONE when it loses focus.
 */
package mapactions;

import android.view.View;

import com.caltarel.remind.activity.map.MapSelectActivity;

/**
 * The tip list shows while the search box has focus.
 */
public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final MapSelectActivity activity;

    public SearchFocusChangeListener(MapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus shows the list even while the box is empty; SearchTextWatcher hides it
        // again on the next text change.
        activity.tipRecyclerView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }
}
