/*
 * Handles the add-friend button on the scan result screen by sending a signed friend-apply request
 * for the scanned identifier. Taps are ignored on a double click or when friendInfo already marks
 * the user as a friend. The request passes through the RxUtils scheduler and result-handling
 * transformers and is bound to the activity lifecycle. A loading indicator is shown before the
 * request and hidden in both outcomes. On failure the error message is toasted. On success a
 * Spotlight overlay is filled from the shared OverlayHolder, shown with its enter animation and
 * pulsed by a one-second animator, and then an event code is logged.
 */
package app.qrcode.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AnimationSet;

import app.common.RemindUtils;
import app.overlay.OverlayHolder;
import app.overlay.Spotlight;
import app.overlay.SpotlightAnimatorListener;
import app.overlay.SpotlightOffsetListener;
import app.overlay.SpotlightView;
import app.util.AppUtils;
import app.util.ToastUtils;

import com.caltarel.remind.activity.qrcode.QrCodeResultActivity;
import com.caltarel.remind.bean.friend.FriendApplyRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.R;

import java.util.Objects;

public final class AddFriendClickListener implements View.OnClickListener {
    private final QrCodeResultActivity activity;

    public AddFriendClickListener(QrCodeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 双击保护
        if (AppUtils.isDoubleClick()) {
            return;
        }
        // 已经是好友
        if (this.activity.friendInfo.getIsFriend() == 1) {
            return;
        }
        FriendApplyRQ request = new FriendApplyRQ();
        request.setIdentifier(this.activity.friendInfo.getIdentifier());
        request.setMobilePre(null);
        // The sign is generated last, after identifier and mobilePre are set, because it is
        // computed from the populated request object.
        request.setSign(RemindUtils.generateSign(request));
        this.activity.showLoading("");
        RetrofitApiFactory.createApi(BaseApi.class).friendApply(request)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(this.activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onError(ApiException ex) {
                        activity.hideLoading();
                        ToastUtils.showToast(ex.getMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                        activity.hideLoading();
                        // 弹出申请成功的提示
                        Spotlight spotlight = new Spotlight(activity);
                        spotlight.showAnimation = spotlight.enterAnimation;
                        spotlight.hideAnimation = spotlight.exitAnimation;
                        // Lazily creates the shared holder. Its label and icon are overwritten on
                        // every success, so any other reader of the singleton sees this message.
                        if (OverlayHolder.instance == null) {
                            OverlayHolder.instance = new OverlayHolder();
                        }
                        OverlayHolder holder = OverlayHolder.instance;
                        holder.label = "申请添加好友成功";
                        holder.iconRes = R.drawable.shape_circle_20x20;
                        View container = spotlight.container;
                        if (container != null) {
                            // Hides the soft keyboard, using the container's window token, before
                            // the overlay appears.
                            spotlight.inputMethodManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
                        }
                        // The overlay view is attached only once. The visible flag prevents a
                        // second addView of the same child, which Android rejects because the view
                        // already has a parent.
                        if (!spotlight.visible) {
                            spotlight.container.addView(spotlight.spotlight);
                            spotlight.visible = true;
                            Objects.requireNonNull(spotlight.spotlight.config);
                            AnimationSet showAnimation = spotlight.showAnimation;
                            if (showAnimation != null) {
                                spotlight.spotlight.startAnimation(showAnimation);
                            }
                        }
                        if (spotlight.visible) {
                            SpotlightView spotlightView = spotlight.spotlight;
                            // The holder becomes the view's config so the icon lookup below reads
                            // iconRes from it.
                            if (spotlightView.config != holder) {
                                spotlightView.config = holder;
                            }
                            spotlightView.mode = 101;
                            spotlightView.expanded = false;
                            spotlightView.setImageDrawable(
                                    spotlightView.getResources().getDrawable(spotlightView.config.iconRes));
                            // Half of the new drawable's minimum width and height are recomputed
                            // here because the drawable has just been replaced.
                            spotlightView.iconHalfWidth = spotlightView.getDrawable().getMinimumWidth() / 2;
                            spotlightView.iconHalfHeight = spotlightView.getDrawable().getMinimumHeight() / 2;
                            if (spotlightView.expanded) {
                                Objects.requireNonNull(spotlightView.config);
                                Objects.requireNonNull(spotlightView.config);
                                // For example, with 2 items at density 3: (13 × 1.5 + 2 × 48) × 3
                                // = (19.5 + 96) × 3 = 346.5 px.
                                spotlightView.maxOffset = (13 * 1.5F + spotlightView.items.length * 48)
                                        * spotlightView.density;
                                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                                animator.setDuration(300L);
                                animator.addUpdateListener(new SpotlightOffsetListener(spotlightView));
                                animator.start();
                            }
                            spotlightView.invalidate();
                            // The one-second pulse animator and its SpotlightAnimatorListener are
                            // created on first use. If an earlier pulse is still running,
                            // dismissing is true only while end() runs; the pulse then restarts
                            // and the flag is cleared.
                            ValueAnimator dismissAnimator = spotlight.pulseAnimator;
                            if (dismissAnimator == null) {
                                ValueAnimator animator = spotlight.pulseAnimator = ValueAnimator.ofInt(0, 1);
                                Objects.requireNonNull(spotlight.spotlight.config);
                                animator.setDuration(1000L);
                                spotlight.pulseAnimator.addListener(new SpotlightAnimatorListener(spotlight));
                            } else if (dismissAnimator.isRunning()) {
                                spotlight.dismissing = true;
                                spotlight.pulseAnimator.end();
                            }
                            spotlight.pulseAnimator.start();
                            spotlight.dismissing = false;
                        }
                        // Logged only on the success path, after the overlay has been updated.
                        activity.logEvent(RemindUtils.eventCode26, false);
                    }
                });

    }
}
