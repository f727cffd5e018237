/*
 * Updates the guide screen's four page indicators whenever the ViewPager settles on a page. The
 * selected indicator gets its own colour and a wide width, and the other three get a shared dim
 * colour and a narrow width. The view in `roundLayout` shows only on the last page.
 */
package app.remind.listener2;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.caltarel.remind.activity.GuideActivity;
import com.caltarel.remind.view.RoundLayout;

import app.ui.binding.SwipeRowBinding;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Its binding supplies the indicator views, and dpToPx converts the widths.
     */
    public final GuideActivity activity;
    /**
     * The four layout params are kept and mutated on each page change, then reapplied so the new
     * widths take effect.
     */
    public final RelativeLayout.LayoutParams indicatorParams0;
    public final RelativeLayout.LayoutParams indicatorParams1;
    public final RelativeLayout.LayoutParams indicatorParams2;
    public final RelativeLayout.LayoutParams indicatorParams3;

    public GuidePageChangeListener(GuideActivity activity, RelativeLayout.LayoutParams lp1, RelativeLayout.LayoutParams lp2, RelativeLayout.LayoutParams lp3, RelativeLayout.LayoutParams lp4) {
        this.activity = activity;
        this.indicatorParams0 = lp1;
        this.indicatorParams1 = lp2;
        this.indicatorParams2 = lp3;
        this.indicatorParams3 = lp4;
    }

    public final void onPageScrollStateChanged(int i) {
    }

    public final void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Only onPageSelected reacts; scroll progress and scroll state are ignored.
     */
    public final void onPageSelected(int i) {
        int btnOffColor = Color.parseColor("#8C9DA6A5");
        RoundLayout roundLayout = (RoundLayout) ((SwipeRowBinding) this.activity.binding.content).leftIcon;
        String str = "#FFD48F";
        // Each indicator compares `i` with its own index, 0 to 3. For page 1 only swipeMenu gets
        // its colour, and the others get the dim colour.
        roundLayout.setBackgroundColor(i == 0 ? Color.parseColor(str) : btnOffColor);
        roundLayout = (RoundLayout) ((SwipeRowBinding) this.activity.binding.content).swipeMenu;
        str = "#FF8383";
        roundLayout.setBackgroundColor(i == 1 ? Color.parseColor(str) : btnOffColor);
        roundLayout = (RoundLayout) ((SwipeRowBinding) this.activity.binding.content).rowLayout;
        str = "#65E5E0";
        roundLayout.setBackgroundColor(i == 2 ? Color.parseColor(str) : btnOffColor);
        roundLayout = (RoundLayout) ((SwipeRowBinding) this.activity.binding.content).roundRow;
        boolean isSelected = i != 3 ? false : true;
        str = "#9588E4";

        roundLayout.setBackgroundColor(isSelected ? Color.parseColor(str) : btnOffColor);
        // For page 2 the third params get 46dp and the rest 6dp. The widths only show after the
        // setLayoutParams calls below.
        this.indicatorParams0.width = this.activity.dpToPx(i == 0 ? 46 : 6);
        this.indicatorParams1.width = this.activity.dpToPx(i == 1 ? 46 : 6);
        this.indicatorParams2.width = this.activity.dpToPx(i == 2 ? 46 : 6);
        this.indicatorParams3.width = this.activity.dpToPx(i == 3 ? 46 : 6);
        ((RoundLayout) ((SwipeRowBinding) this.activity.binding.content).leftIcon).setLayoutParams(this.indicatorParams0);
        ((RoundLayout) ((SwipeRowBinding) this.activity.binding.content).swipeMenu).setLayoutParams(this.indicatorParams1);
        ((RoundLayout) ((SwipeRowBinding) this.activity.binding.content).rowLayout).setLayoutParams(this.indicatorParams2);
        ((RoundLayout) ((SwipeRowBinding) this.activity.binding.content).roundRow).setLayoutParams(this.indicatorParams3);
        // Visible only for index 3, the fourth and last indicator.
        this.activity.binding.roundLayout.setVisibility(i == 3 ? View.VISIBLE : View.GONE);
    }
}
