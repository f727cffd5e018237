/*
 * Builds the screen for changing or binding the account's phone number or email; two boolean
 * intent extras select the mode. After the required views are found and bound, the title and the
 * first field's prompt come from the mode and from the current login's stored phone or email. A
 * shared text watcher, the submit click listener and a verification-code callback on the second
 * field are attached, and the work itself is left to them.
 */
package com.caltarel.remind.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.RemindUtils;
import app.friend2.ActionClickListener;
import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;
import app.settings.EditAccountTextWatcher;
import app.settings.VerificationCodeListener;
import app.ui.binding.ProfileBinding;
import app.ui.binding.ProgressFormBinding;
import app.util.AppUtils;
import com.lihang.ShadowLayout;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.view.CustomEditTextView;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

public class EditAccountActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public ProgressFormBinding binding;
    /**
     * The account value already stored for the current login: the mobile in phone mode, the email
     * in email mode. It is set only when that value is non-empty.
     */
    public String originalAccount;
    public String pendingAccount;
    /**
     * Read from "IsPhoneNumber" and true when the extra is absent, so the screen defaults to phone
     * mode.
     */
    public boolean isPhoneMode = true;
    /**
     * Read from "IsBindAccount" and false when absent; it only switches the title between the bind
     * and change wording.
     */
    public boolean isBindAccount = false;
    public boolean hasChanged = false;

    public LoginInfo loginInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // missingId below follows each lookup, so the exception names the first required view that
        // was not found.
        View view = getLayoutInflater().inflate(2131492923, null, false);
        int missingId = 2131296500;
        ShadowLayout rootLayout = (ShadowLayout) ViewFinder.findChildViewById(view, 2131296500);
        if (rootLayout != null) {
            missingId = 2131296632;
            CustomEditTextView editA = (CustomEditTextView) ViewFinder.findChildViewById(view, 2131296632);
            if (editA != null) {
                missingId = 2131296633;
                CustomEditTextView editB = (CustomEditTextView) ViewFinder.findChildViewById(view, 2131296633);
                if (editB != null) {
                    missingId = 2131296782;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131296782);
                    if (imageView != null) {
                        missingId = 2131297489;
                        View profileView = ViewFinder.findChildViewById(view, 2131297489);
                        if (profileView != null) {
                            ProfileBinding profile = ProfileBinding.bind(profileView);
                            missingId = 2131297675;
                            TextView tipText = (TextView) ViewFinder.findChildViewById(view, 2131297675);
                            if (tipText != null) {
                                setContentView((binding = new ProgressFormBinding((LinearLayout) view, rootLayout,
                                        editA, editB, imageView, profile, tipText)).getRootLayout());

                                StatusBarUtils.setTransparent(this);
                                StatusBarUtils.setLightStatusBar(getWindow(), true);

                                // These two extras set all of the mode-dependent setup below;
                                // "IsBindAccount" = true with phone mode titles the screen
                                // "绑定手机号".
                                isPhoneMode = getIntent().getBooleanExtra("IsPhoneNumber", true);
                                isBindAccount = getIntent().getBooleanExtra("IsBindAccount", false);

                                ((ProfileBinding) binding.adapter).infoLayout.setOnClickListener(new ActionClickListener(this, 10));

                                // One watcher is attached to both fields, so edits in either one
                                // call the same handler.
                                EditAccountTextWatcher watcher = new EditAccountTextWatcher(this);
                                ((CustomEditTextView) binding.editA).addTextWatcher(watcher);
                                ((CustomEditTextView) binding.editB).addTextWatcher(watcher);

                                ((ShadowLayout) binding.shadowLayout).setOnClickListener(new DispatchingClickListener(this, 9));

                                ((CustomEditTextView) binding.editB).setCallback(new VerificationCodeListener(this));

                                // currentLogin is dereferenced below without a null check, so it
                                // must be set before this screen opens.
                                loginInfo = RemindUtils.currentLogin;

                                // Phone mode keeps the layout's default icon and input setup and
                                // only changes the title and the prompt.
                                if (isPhoneMode) {
                                    ((ProfileBinding) binding.adapter).labelText.setText(isBindAccount ? "绑定手机号" : "更换手机号");
                                    // With an existing mobile, the prompt shows it through
                                    // AppUtils.maskMiddle and asks for the full number. An empty
                                    // mobile leaves originalAccount null and the prompt unchanged.
                                    if (!TextUtils.isEmpty(loginInfo.getMobile())) {
                                        originalAccount = loginInfo.getMobile();
                                        ((CustomEditTextView) binding.editA).setBorderText("输入" + AppUtils.maskMiddle(loginInfo.getMobile()) + "的完整号码");
                                    }
                                } else {
                                    ((ProfileBinding) binding.adapter).labelText.setText(isBindAccount ? "绑定邮箱" : "更换邮箱");
                                    ((ImageView) binding.imageView).setImageResource(2131623939);
                                    ((CustomEditTextView) binding.editA).setBorderText("输入邮箱");

                                    ((CustomEditTextView) binding.editA).setHintText("请输入邮箱");
                                    ((CustomEditTextView) binding.editA).setEditType(4);

                                    // Unlike phone mode, an existing email is filled into the
                                    // field itself, not shown masked in a prompt.
                                    if (!TextUtils.isEmpty(loginInfo.getEmail())) {
                                        originalAccount = loginInfo.getEmail();
                                        ((CustomEditTextView) binding.editA).setText(loginInfo.getEmail());
                                    }
                                }
                                // Returns once setup succeeds, so the exception below fires only
                                // on a failed lookup.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
