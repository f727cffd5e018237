/*
 * Answers the agreement tip dialog on the phone login screen. Confirm sets agreementChecked to
 * true and cancel sets it to false. Each also sets the agreement image to a matching drawable, so
 * the picture follows the flag.
 */
package app.login;

import android.widget.ImageView;

import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.view.dialog.CommonTipDialog;

public final class ImageSwitchDialogListener implements CommonTipDialog.ActionListener {

    public final PhoneLoginActivity activity;

    public ImageSwitchDialogListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        PhoneLoginActivity phoneLoginActivity = this.activity;
        phoneLoginActivity.agreementChecked = true;
        ((ImageView) phoneLoginActivity.binding.agreementBinding.agreeImage).setImageResource(2131165401);
    }

    @Override
    public final void onCancel() {
        PhoneLoginActivity phoneLoginActivity = this.activity;
        // Cancel clears the flag even if it was already set before the dialog opened.
        phoneLoginActivity.agreementChecked = false;
        ((ImageView) phoneLoginActivity.binding.agreementBinding.agreeImage).setImageResource(2131165402);
    }
}
