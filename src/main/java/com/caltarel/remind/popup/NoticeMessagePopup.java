/*
 * Shows a positioned notice for one pushed message. onCreate looks up each required child view and
 * throws an exception naming the first one that is missing. It then fills in the message's title
 * and content, animates the progress bar, and hands row clicks to a DispatchingClickListener built
 * with this popup and code 19. The intent field is set once in the constructor, and onCreate reads
 * it only to decide whether the action text stays visible.
 */
package com.caltarel.remind.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.caltarel.remind.bean.event.NoticeMessage;
import com.caltarel.remind.view.ProgressAnimatorListener;
import com.caltarel.remind.view.RoundedProgressBar;
import com.caltarel.remind.R;

import app.ui.binding.ProgressFormBinding;
import app.remind.listener2.DispatchingClickListener;
import app.view.finder.ViewFinder;

public class NoticeMessagePopup extends PositionPopupView {
    public static final int NONE = 0;
    public ProgressFormBinding binding;
    public NoticeMessage message;
    public Intent intent;

    // 构造函数
    public NoticeMessagePopup(Context context, NoticeMessage message, Intent pushIntent) {
        super(context);
        this.message = message;
        this.intent = pushIntent;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493246;
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        int id;
        // id always holds the id of the view being looked up. After a break out of this labeled
        // block, it therefore names the missing view for the exception message.
        missingId: {
            id = R.id.content;
            TextView content = (TextView) ViewFinder.findChildViewById(popupImplView, id);
            if (content == null) {
                break missingId;
            }
            id = 2131296782;
            ImageView image = (ImageView) ViewFinder.findChildViewById(popupImplView, id);
            if (image == null) {
                break missingId;
            }
            id = 2131296842;
            LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(popupImplView, id);
            if (layout == null) {
                break missingId;
            }
            id = 2131297335;
            RoundedProgressBar progressBar = (RoundedProgressBar) ViewFinder.findChildViewById(popupImplView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(popupImplView, id);
            if (title == null) {
                break missingId;
            }
            id = 2131297657;
            TextView actionText = (TextView) ViewFinder.findChildViewById(popupImplView, id);
            if (actionText == null) {
                break missingId;
            }
            // The binding is assigned only after all six lookups succeed. If any view is missing,
            // binding stays null and onCreate throws before any text or listener is set.
            binding = new ProgressFormBinding((RelativeLayout) popupImplView, content, image, layout, progressBar,
                    title, actionText);
            title.setText(message.getTitle());
            ((TextView) binding.labelView).setText(message.getContent());

            // 设置初始进度为 0
            ((RoundedProgressBar) binding.editA).setProgress(0.0F);
            // 设置最大进度为 100
            ((RoundedProgressBar) binding.editA).setMaxProgress(100.0F);
            // 进度条在 5 秒内从 100 线性动画到 0
            RoundedProgressBar bar = (RoundedProgressBar) binding.editA;
            // A running animation on the bar is cancelled first, so the earlier animator does not
            // keep writing progress alongside the new one.
            Animator animator = bar.animator;
            if (animator != null && animator.isRunning()) {
                bar.animator.cancel();
            }
            // ObjectAnimator finds the "progress" property through its setter, so the bar must
            // keep a setProgress(float); the animation starts from the maximum progress of 100.
            bar.animator = ObjectAnimator.ofFloat(bar, "progress", 100.0F, 0.0F);
            // With 5000 ms and a linear interpolator, the value falls by 2 every 100 ms. At 2500
            // ms, for example, progress reads 50.
            bar.animator.setDuration(5000L);
            bar.animator.setInterpolator(new LinearInterpolator());
            bar.animator.addListener(new ProgressAnimatorListener(bar));
            bar.animator.start();
            ((RoundedProgressBar) binding.editA).setOnAnimationEndListener(new RoundedProgressBar.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                }
            });

            // 没有跳转意图时隐藏该按钮
            if (intent == null) ((TextView) binding.adapter).setVisibility(View.INVISIBLE);

            ((LinearLayout) binding.rootLayout).setOnClickListener(new DispatchingClickListener(this, 19));
            // Normal exit. The code after the labeled block runs only when a lookup broke out of
            // it.
            return;
        }
        // getResourceName turns the numeric id into its full resource name, in package:type/entry
        // form, so the message identifies the missing view.
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
