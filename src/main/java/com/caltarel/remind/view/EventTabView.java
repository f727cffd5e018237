/*
 * Two-tab header. The constructor inflates a layout, finds both tab TextViews, wraps them in a
 * PopupDateSelectBinding, styles the tabs for selectedIndex and gives each tab its own click
 * listener. updateTabStyles marks the tab at the given index as selected: 17sp, black and bold,
 * with the other at 15sp, grey and normal. selectCallback is only stored by setSelectCallback
 * here.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltarel.remind.R;

import app.ui.binding.PopupDateSelectBinding;

import app.view.finder.ViewFinder;

public class EventTabView extends LinearLayout {

    public interface SelectCallback {
        void onSelected();
    }

    public PopupDateSelectBinding binding;

    public SelectCallback selectCallback;

    public int selectedIndex = 0;

    public EventTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.popup_date_select, this, true);
        // 查找布局中的子控件，缺失时抛出异常
        int missingId = 2131297577;
        TextView firstTab = (TextView) ViewFinder.findChildViewById(this, 2131297577);
        if (firstTab != null) {
            missingId = 2131297605;
            TextView secondTab = (TextView) ViewFinder.findChildViewById(this, 2131297605);
            if (secondTab != null) {
                // The binding must exist before updateTabStyles runs, because that method reads
                // both tabs from it.
                binding = new PopupDateSelectBinding(this, this, firstTab, secondTab, 3);
                // 初始化默认选中第一个
                updateTabStyles(selectedIndex);

                ((TextView) binding.tabApproveFriend).setOnClickListener(new ApproveFriendTabClickListener(this));

                ((TextView) binding.tabAddFriend).setOnClickListener(new AddFriendTabClickListener(this));
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Any index other than 0 or 1 gives both tabs the unselected style. setTextSize with a bare
     * float uses sp units.
     */
    public final void updateTabStyles(int index) {
        // 设置字体样式
        Typeface bold = Typeface.defaultFromStyle(Typeface.BOLD);
        Typeface normal = Typeface.defaultFromStyle(Typeface.NORMAL);

        // 第一个Tab样式
        ((TextView) binding.tabApproveFriend).setTextSize(index == 0 ? 17f : 15f);
        ((TextView) binding.tabApproveFriend).setTextColor(index == 0 ? Color.BLACK : Color.parseColor("#979797"));
        ((TextView) binding.tabApproveFriend).setTypeface(index == 0 ? bold : normal); // 加粗切换

        // 第二个Tab样式
        ((TextView) binding.tabAddFriend).setTextSize(index == 1 ? 17f : 15f);
        ((TextView) binding.tabAddFriend).setTextColor(index == 1 ? Color.BLACK : Color.parseColor("#979797"));
        ((TextView) binding.tabAddFriend).setTypeface(index == 1 ? bold : normal); // 加粗切换
    }

    public void setSelectCallback(SelectCallback callback) {
        this.selectCallback = callback;
    }
}
