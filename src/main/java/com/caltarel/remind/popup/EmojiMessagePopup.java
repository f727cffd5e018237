/*
 * Shows the emoji drawable from an IconData in a centered popup and animates it away. First the
 * whole root layout grows to three times its size; then the icon fades out. The popup closes
 * itself when the set ends, so the caller only has to show it. onCreate() performs the whole
 * sequence right after finding its single required view.
 */
package com.caltarel.remind.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.caltarel.remind.bean.IconData;

import app.ui.binding.BlackHoleBinding;
import app.view.finder.ViewFinder;

/**
 * Centered popup that plays a one-shot animation on an emoji icon and calls dismiss() once the whole
 * animation set ends.
 */
public class EmojiMessagePopup extends CenterPopupView {
    /**
     * Supplies the drawable resource for the icon; it must not be null, because onCreate() calls
     * getIcon() on it.
     */
    public IconData iconData;

    public BlackHoleBinding binding;

    public EmojiMessagePopup(Context context, IconData iconData) {
        super(context);
        this.iconData = iconData;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493037;
    }


    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        // Only one child view is required; if it is missing, the exception names its resource.
        ImageView iconView = (ImageView) ViewFinder.findChildViewById(popupImplView, 2131296650);
        if (iconView == null) {
            String resourceName = popupImplView.getResources().getResourceName(2131296650);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new BlackHoleBinding((RelativeLayout) popupImplView, iconView, 3);

        iconView.setImageResource(iconData.getIcon());

        // Scales the whole root layout from 1 to 3 on both axes over 800 ms, not just the icon.
        ObjectAnimator scalX1 = ObjectAnimator.ofFloat((RelativeLayout) binding.rootLayout, "scaleX", 1, 3);
        ObjectAnimator scalY1 = ObjectAnimator.ofFloat((RelativeLayout) binding.rootLayout, "scaleY", 1, 3);
        scalX1.setDuration(800);
        scalY1.setDuration(800);
        // Only the icon fades, from fully opaque to transparent over 500 ms.
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat((ImageView) binding.iconView, "alpha", 1, 0);
        alpha1.setDuration(500);

        AnimatorSet golifeAnimatorSet = new AnimatorSet();
        // with() runs the two scale animators together, and before() starts the fade only after
        // they end, so the set lasts about 800 + 500 = 1300 ms.
        golifeAnimatorSet.play(scalX1).with(scalY1).before(alpha1);
        // On Android, cancelling an AnimatorSet also calls onAnimationEnd, so dismiss() runs whether the
        // set finishes or is cancelled.
        golifeAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        golifeAnimatorSet.start();
    }
}
