/*
 * Shows the email and password of a newly created family account, with a close button and a button
 * that saves part of the dialog as an image. The first super.show() runs onCreate, which binds the
 * layout, attaches both listeners and fills the two text fields from accountData; show() then
 * reattaches the same listeners on every call.
 */
package com.caltarel.remind.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.BindMobileBinding;
import app.util.PhotoSaveUtils;
import app.util.ToastUtils;
import app.common.AppContext;

import com.lihang.ShadowLayout;
import com.caltarel.remind.bean.mine.FamilyAccountData;
import com.caltarel.remind.R;

import app.view.finder.ViewFinder;

public class CreateFamilyAccountSuccessDialog extends Dialog {
    /**
     * Must be non-null, because onCreate reads its email and password without a check.
     */
    public FamilyAccountData accountData;

    /**
     * Declares no methods; the close handler only tests whether listener is set.
     */
    public interface DismissListener {

    }

    public DismissListener listener;

    public BindMobileBinding binding;

    public CreateFamilyAccountSuccessDialog(Context context, FamilyAccountData accountData) {
        super(context, 2131886316);
        this.accountData = accountData;
    }

    @Override
    public final void show() {
        super.show();
        bindListeners();
    }

    public final void bindListeners() {

        ((RelativeLayout) this.binding.closeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // A non-null listener makes close also finish whatever activity AppContext
                    // reports as current, after the dialog is dismissed.
                    AppContext.getCurrentActivity().finish();
                }
            }
        });
        ((ShadowLayout) this.binding.saveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders captureLayout to an image; an empty or null path counts as failure and
                // shows no message.
                String path = PhotoSaveUtils.saveViewAsImage((RelativeLayout) binding.captureLayout, getContext());
                if (!TextUtils.isEmpty(path)) {
                    ToastUtils.showToast("保存到相册成功");
                }
            }
        });
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = this.getLayoutInflater().inflate(2131493012, null, false);
        // missingId tracks the ID being looked up, so the exception below names the first view not
        // found.
        int missingId = 2131296486;
        ShadowLayout saveButton = (ShadowLayout) ViewFinder.findChildViewById(root, 2131296486);
        if (saveButton != null) {
            missingId = 2131296535;
            RelativeLayout closeLayout = (RelativeLayout) ViewFinder.findChildViewById(root, 2131296535);
            if (closeLayout != null) {
                missingId = R.id.content;
                RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.content);
                if (contentLayout != null) {
                    RelativeLayout rootLayout = (RelativeLayout) root;
                    missingId = 2131297568;
                    TextView emailText = (TextView) ViewFinder.findChildViewById(root, 2131297568);
                    if (emailText != null) {
                        missingId = 2131297619;
                        TextView passwordText = (TextView) ViewFinder.findChildViewById(root, 2131297619);
                        if (passwordText != null) {
                            this.binding = new BindMobileBinding(rootLayout, saveButton, closeLayout, contentLayout,
                                    rootLayout, emailText, passwordText);
                            setContentView(rootLayout);
                            bindListeners();
                            // Both values are shown as stored in accountData, after fixed labels.
                            binding.emailText.setText("邮箱：" + accountData.getEmail());
                            ((TextView) binding.passwordText).setText("密码：" + accountData.getPwd());
                            // Touching outside is ignored, but setCancelable is not called, so the
                            // back key can still close the dialog without running either handler.
                            setCanceledOnTouchOutside(false);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
