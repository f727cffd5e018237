/*
 * Colors the two page-indicator shapes to mark which ViewPager page is selected. The shape for the
 * current page gets #7E96E9 and the other gets #DADADA.
 */
package app.remind.ui2;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.caltarel.remind.view.RoundLayout;

public final class TabColorPageListener implements ViewPager.OnPageChangeListener {
    public final AddRemindFragment fragment;

    public TabColorPageListener(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Page 0 colors leftIcon and page 1 colors swipeMenu; any other index, such as 2, leaves both
     * in #DADADA. Colors are parsed again on each selection.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        ((RoundLayout) this.fragment.binding.pageIndicator.leftIcon).setBackgroundColor(i == 0 ? Color.parseColor("#7E96E9") : Color.parseColor("#DADADA"));
        ((RoundLayout) this.fragment.binding.pageIndicator.swipeMenu).setBackgroundColor(i == 1 ? Color.parseColor("#7E96E9") : Color.parseColor("#DADADA"));
    }
}
