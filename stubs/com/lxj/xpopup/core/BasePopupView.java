// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (the library is not served by any registry).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup: a full-window layer added to the activity's content view, dimmed when hasShadowBg,
 * holding the view inflated from getImplLayoutId(). Subclasses place that view.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private boolean created;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (!onBackPressed() && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    /** 0 when a subclass adds its content view itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, when the popup is first shown and its layout has been inflated. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Returns true when the popup handled the back key itself. */
    protected boolean onBackPressed() {
        return false;
    }

    /** 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Gravity of the content inside the window-sized layer. */
    int getContentGravity() {
        return android.view.Gravity.CENTER;
    }

    public View getPopupImplView() {
        return getChildAt(0);
    }

    public int getAnimationDuration() {
        // The 300 ms is fixed here, while XPopup takes a global duration that can be changed
        // through XPopup.setAnimationDuration.
        return popupInfo != null && popupInfo.popupAnimation == PopupAnimation.NoAnimation ? 1 : 300;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isShow()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            if (getImplLayoutId() != 0) {
                addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
            }
            ((LayoutParams) getPopupImplView().getLayoutParams()).gravity = getContentGravity();
            created = true;
            onCreate();
            if (activity instanceof ComponentActivity) {
                ComponentActivity owner = (ComponentActivity) activity;
                owner.getOnBackPressedDispatcher().addCallback(owner, backCallback);
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        onDestroy();
                    }
                });
            }
        }
        boolean dim = popupInfo.hasShadowBg || popupInfo.hasBlurBg;
        // hasBlurBg gets the same plain dim as hasShadowBg in this stub, whereas XPopup blurs what
        // lies behind the popup.
        setBackgroundColor(!dim ? 0 : popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : 0x7F000000);
        ViewGroup host = activity.findViewById(android.R.id.content);
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backCallback.setEnabled(true);
        View impl = getPopupImplView();
        // Every animation other than NoAnimation becomes the same alpha fade-in here, unlike
        // XPopup, which plays the named PopupAnimation, such as a scale or a slide.
        if (popupInfo.popupAnimation != null && popupInfo.popupAnimation != PopupAnimation.NoAnimation) {
            impl.setAlpha(0f);
            impl.animate().alpha(1f).setDuration(getAnimationDuration()).start();
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(impl);
            View target = editText != null ? editText : impl;
            target.setFocusableInTouchMode(true);
            target.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(target, 0);
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        // The layer is removed at once, with no exit animation, unlike XPopup, which animates the
        // popup out and removes it only after the animation duration.
        backCallback.setEnabled(false);
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            onDestroy();
        }
    }

    /** Called when the activity is destroyed, or after dismiss when isDestroyOnDismiss. */
    public void onDestroy() {
        if (isShow()) {
            ((ViewGroup) getParent()).removeView(this);
        }
        backCallback.remove();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View impl = getPopupImplView();
        int max = getMaxHeight();
        if (impl != null && max > 0 && impl.getMeasuredHeight() > max) {
            impl.measure(MeasureSpec.makeMeasureSpec(impl.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }

    /** Touches on the dimmed area outside the content. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View impl = getPopupImplView();
        Rect bounds = new Rect();
        if (impl != null) {
            impl.getHitRect(bounds);
        }
        if (bounds.contains((int) event.getX(), (int) event.getY())) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return !popupInfo.isClickThrough && !popupInfo.isTouchThrough;
    }

    protected Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
