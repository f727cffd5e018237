/*
 * Shows a confirm/cancel prompt whose text, colours and buttons come from public fields the caller
 * sets before show(). The first super.show() runs onCreate, which inflates and binds the layout,
 * sizes the window and calls applyData; show() then calls applyData again, so the fields are
 * reapplied on every show. Confirm and cancel each close the dialog before calling the optional
 * ActionListener, and touching outside or pressing back does not close it.
 */
package com.caltarel.remind.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.SideIndexListBinding;

import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.R;

import app.view.finder.ViewFinder;

import remind.ui.AgreementLinkSpan;

public class CommonTipDialog extends Dialog {
    public Context context;

    public String title;
    /**
     * When true, applyData replaces the title text with a fixed agreement sentence carrying two
     * link spans, overriding title.
     */
    public boolean richText = false;
    public boolean darkMode = false;

    /**
     * Applied only when title is non-empty, and a non-empty subtitle then overrides it with size
     * 20.
     */
    public int titleSize = 16;

    public String subtitle;

    public String confirmText;
    public String cancelText;

    /**
     * Both callbacks run after dismiss(); leaving listener null makes both buttons just close the
     * dialog.
     */
    public interface ActionListener {
        void onConfirm();

        void onCancel();

    }


    public ActionListener listener;

    public SideIndexListBinding binding;

    public CommonTipDialog(Context context) {
        super(context, 2131886316);
        this.context = context;
    }

    /**
     * Only sets properties and never resets them, so turning darkMode off, or supplying cancelText
     * after a show that hid searchInput, leaves the earlier state in place.
     */
    public final void applyData() {
        if (darkMode) {
            ((RoundLinearLayout) binding.sideIcon).setBackgroundColor(Color.parseColor("#2C2C2C"));
            ((TextView) binding.footerView).setTextColor(Color.WHITE);
        }

        if (!TextUtils.isEmpty(title)) {
            ((TextView) binding.footerView).setText(title);
            ((TextView) binding.footerView).setTextSize(titleSize);
        }

        // This block runs after the title block, so a title with titleSize 16 plus a subtitle ends
        // up with the title at size 20.
        if (!TextUtils.isEmpty(subtitle)) {
            ((TextView) binding.footerView).setTextSize(20);
            ((TextView) binding.listView).setText(subtitle);
            ((TextView) binding.listView).setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            ((TextView) binding.adapter).setText(confirmText);
        }

        // Without cancelText, searchInput is hidden, so its cancel handler can't be reached.
        if (!TextUtils.isEmpty(cancelText)) {
            binding.titleText.setText(cancelText);
        } else {
            ((RelativeLayout) binding.searchInput).setVisibility(View.GONE);
        }

        // Span ends are exclusive: 5 to 15 covers the first bracketed title (characters 5 to 14)
        // and 16 to 24 the second (16 to 23), skipping the newline at 15, so changing the sentence
        // means moving both ranges; LinkMovementMethod is what makes the spans react to taps.
        if (richText) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("请认真阅读《用户注册服务协议》\n《隐私保护政策》的全部条款，接受后可开始我们的服务");
            builder.setSpan(new AgreementLinkSpan(context, "https://app.example/userAgreement.html"), 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) binding.footerView).setText(builder);
            builder.setSpan(new AgreementLinkSpan(context, "https://app.example/privacyPolicy.html"), 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) binding.footerView).setText(builder);
            ((TextView) binding.footerView).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) binding.footerView).setText(builder);

        }

        ((RelativeLayout) binding.indexBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the dialog is already closed when onConfirm
                // runs.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        ((RelativeLayout) binding.searchInput).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = this.getLayoutInflater().inflate(2131493011, null, false);
        // missingId tracks the ID about to be looked up, so the exception below names the first
        // view not found.
        int missingId = 2131296535;
        RelativeLayout firstButton = (RelativeLayout) ViewFinder.findChildViewById(root, 2131296535);
        if (firstButton != null) {
            missingId = 2131296536;
            TextView firstButtonText = (TextView) ViewFinder.findChildViewById(root, 2131296536);
            if (firstButtonText != null) {
                missingId = R.id.content;
                TextView contentText = (TextView) ViewFinder.findChildViewById(root, R.id.content);
                if (contentText != null) {
                    missingId = 2131296598;
                    RelativeLayout secondButton = (RelativeLayout) ViewFinder.findChildViewById(root, 2131296598);
                    if (secondButton != null) {
                        missingId = 2131296599;
                        TextView secondButtonText = (TextView) ViewFinder.findChildViewById(root, 2131296599);
                        if (secondButtonText != null) {
                            // rootLayout is passed to the binding constructor in two argument
                            // positions.
                            RoundLinearLayout rootLayout = (RoundLinearLayout) root;
                            missingId = R.id.title;
                            TextView titleText = (TextView) ViewFinder.findChildViewById(root, R.id.title);
                            if (titleText != null) {
                                missingId = 2131297489;
                                RelativeLayout bottomLayout = (RelativeLayout) ViewFinder.findChildViewById(root, 2131297489);
                                if (bottomLayout != null) {
                                    this.binding = new SideIndexListBinding(rootLayout, firstButton, firstButtonText,
                                            contentText, secondButton, secondButtonText, rootLayout, titleText, bottomLayout);
                                    setContentView(rootLayout);
                                    Window dialogWindow = this.getWindow();
                                    // Only resources are read here, so any Context works, unlike
                                    // the Activity cast in the other dialogs.
                                    DisplayMetrics d = context.getResources().getDisplayMetrics();

                                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                    // Screen width minus ViewFinder.dpToPx(80). If that returns 240
                                    // on a 1080 px screen, the width is 840.
                                    lp.width = (int) (d.widthPixels * 1.0 - ViewFinder.dpToPx(80));
                                    dialogWindow.setAttributes(lp);

                                    // Together with the call in show(), this makes applyData run
                                    // twice on the first show; setting the same text and listeners
                                    // again changes nothing further.
                                    applyData();

                                    setCanceledOnTouchOutside(false);
                                    // Touching outside and pressing back are both ignored, so only
                                    // the confirm and cancel handlers close the dialog.
                                    setCancelable(false);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void show() {
        super.show();
        applyData();
    }
}
