package maplisteners;

import android.view.View;

import com.caltarel.remind.activity.map.MapBlackHoleActivity;

/**
 * Focus on the search box shows the tips card when tips are loaded; losing focus hides it.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final MapBlackHoleActivity activity;

    public SearchFocusListener(MapBlackHoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        boolean show = hasFocus && activity.tips != null && activity.tips.size() > 0;
        activity.binding.tipsCard.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
