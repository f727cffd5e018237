/*
 * Full-screen guide overlay for creating a reminder. onCreate checks that the guide layout and
 * five image views exist and fails with a NullPointerException naming the first missing one. If
 * all are present, it gives the guide layout a click listener and does nothing else with the
 * images.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.friend2.ActionClickListener;
import app.view.finder.ViewFinder;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.view.RoundLayout;

/**
 * 创建提醒向导
 */
public class CreateRemindGuidePopup extends FullScreenPopupView {

    public static final int INITIAL_STATE = 0;

    public CreateRemindGuidePopup(Activity activity){
        super(activity);
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        int missingId = 2131296429;
        // Cast to RoundLayout for the lookup but held as a plain View, since only a click listener
        // is set on it.
        View guideLayout = (RoundLayout) ViewFinder.findChildViewById(popupImplView, 2131296429);
        if (guideLayout != null) {
            missingId = 2131296711;
            // Each image view is looked up only to confirm it is present in the layout.
            if ((ImageView) ViewFinder.findChildViewById(popupImplView, 2131296711) != null) {
                missingId = 2131296712;
                if ((ImageView) ViewFinder.findChildViewById(popupImplView, 2131296712) != null) {
                    missingId = 2131296713;
                    if ((ImageView) ViewFinder.findChildViewById(popupImplView, 2131296713) != null) {
                        missingId = 2131296714;
                        if ((ImageView) ViewFinder.findChildViewById(popupImplView, 2131296714) != null) {
                            missingId = 2131296715;
                            if ((ImageView) ViewFinder.findChildViewById(popupImplView, 2131296715) != null) {
                                RelativeLayout rootLayout = (RelativeLayout) popupImplView;
                                // Tapping the guide layout is the only interaction set up here,
                                // through an ActionClickListener that receives this popup.
                                guideLayout.setOnClickListener(new ActionClickListener(this, 17));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // 布局中缺少必需的视图
        String resourceName = popupImplView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_create_remind_guide;
    }

    @Override
    public final void onDismiss() {
    }
}
