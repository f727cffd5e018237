// Stand-in for XPopup's com.lxj.xpopup.impl.FullScreenPopupView (the library is not served by any registry).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/** A popup whose content fills the window. */
public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View impl = getPopupImplView();
        if (impl != null) {
            impl.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            impl.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
