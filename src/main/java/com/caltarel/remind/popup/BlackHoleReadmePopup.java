/*
 * Bottom sheet explaining the black-hole feature, with four text blocks shown as bulleted
 * paragraphs and the current user's avatar. onCreate checks nine required views in order and
 * builds a RoundCardBinding from all but one of them. It then sets three dismiss-type click
 * listeners on the close icon, one card and the root layout, loads the avatar, and rewrites each
 * text block with a bullet span. onBackPressed returns true, which the popup library treats as the
 * back key having been handled.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.RemindUtils;
import app.popup.listeners.DismissAndHideReadmeClickListener;
import app.popup.listeners.DismissBlackHoleReadmeClickListener;
import app.popup.listeners.DismissReadmeClickListener;
import app.screen.ScreenUtil;
import app.ui.binding.RoundCardBinding;
import app.view.finder.ViewFinder;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.view.RoundLayout;

/**
 * 黑洞提示
 */
public class BlackHoleReadmePopup extends BottomPopupView {

    public RoundCardBinding binding;
    public Activity activity;

    public BlackHoleReadmePopup(Context context) {
        super(context);
        activity = (Activity) context;
    }

    /**
     * Wraps the whole text in one BulletSpan with a 10 dp gap converted to pixels, a black bullet
     * and a bullet radius of 7 px, then replaces the view's text with the spanned copy.
     */
    public final void setBulletText(String text, TextView textView){
        SpannableString spannableString = new SpannableString(text);
        BulletSpan bulletSpan = new BulletSpan(ViewFinder.dpToPx(10.0F), ContextCompat.getColor(activity, R.color.black), 7);
        spannableString.setSpan(bulletSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public final boolean onBackPressed() {
        // Reporting the back key as handled keeps it from being passed on to the default back
        // handling.
        return true;
    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        // missingId is advanced before each lookup, so the exception at the end names the first
        // view that was not found.
        int missingId = 2131296432;
        ImageView closeView = (ImageView) ViewFinder.findChildViewById(popupImplView, 2131296432);
        if (closeView != null) {
            missingId = 2131296437;
            RoundLayout roundLayout = (RoundLayout) ViewFinder.findChildViewById(popupImplView, 2131296437);
            if (roundLayout != null) {
                missingId = 2131296446;
                RoundLayout secondRoundLayout = (RoundLayout) ViewFinder.findChildViewById(popupImplView, 2131296446);
                if (secondRoundLayout != null) {
                    missingId = 2131296834;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(popupImplView, 2131296834);
                    if (imageView != null) {
                        missingId = 2131297082;
                        // This view is only checked for presence; it is not passed into the
                        // binding.
                        if ((RoundLayout) ViewFinder.findChildViewById(popupImplView, 2131297082) != null) {
                            missingId = 2131297683;
                            TextView firstInfo = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297683);
                            if (firstInfo != null) {
                                missingId = 2131297684;
                                TextView secondInfo = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297684);
                                if (secondInfo != null) {
                                    missingId = 2131297685;
                                    TextView thirdInfo = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297685);
                                    if (thirdInfo != null) {
                                        missingId = 2131297686;
                                        TextView fourthInfo = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297686);
                                        if (fourthInfo != null) {
                                            binding = new RoundCardBinding((RoundLayout) popupImplView, closeView, roundLayout,
                                                    secondRoundLayout, imageView, firstInfo, secondInfo, thirdInfo, fourthInfo);
                                            closeView.setOnClickListener(new DismissReadmeClickListener(this));
                                            ((RoundLayout) binding.cardA).setOnClickListener(new DismissBlackHoleReadmeClickListener(this));
                                            ((RoundLayout) binding.rootLayout).setOnClickListener(new DismissAndHideReadmeClickListener(this));
                                            // Reads the avatar URL from the static
                                            // RemindUtils.currentLogin, so a current login record
                                            // must be set before this popup is created.
                                            Glide.with(activity).load(RemindUtils.currentLogin.getHeadPic()).into((ImageView) binding.centerView);
                                            // Each block's text is read back from the layout and
                                            // set again with the bullet span, so the wording
                                            // itself stays in the layout resource.
                                            setBulletText(binding.titleText.getText().toString(), binding.titleText);
                                            setBulletText(binding.subtitleText.getText().toString(), binding.subtitleText);
                                            setBulletText(((TextView) binding.cardB).getText().toString(), (TextView) binding.cardB);
                                            setBulletText(((TextView) binding.cardC).getText().toString(), (TextView) binding.cardC);
                                            return;
                                        }
                                    }
                                }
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
        return R.layout.popup_readme;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 70% of screen height; for example, a 2000 px screen gives 1400 px.
        return (int) (ScreenUtil.getScreenHeight(getContext())*0.7f);
    }

    @Override
    public final void onShow() {}
}
