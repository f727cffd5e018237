/*
 * Builds the screen for setting or changing a password. It finds the required views, throws an
 * exception naming the first one missing, and binds them. The "SetPwd" intent extra picks the
 * title and whether one input field is hidden. A single text watcher covers the three password
 * fields, and the submit view dispatches through MultiActionClickListener.
 */
package com.caltarel.remind.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.friend2.AddFriendBackClickListener;
import app.friend2.MultiActionClickListener;
import app.remind.listener2.BaseActivity;
import app.settings.PasswordTextWatcher;
import app.ui.binding.CalendarBinding;
import app.ui.binding.ProfileBinding;
import com.lihang.ShadowLayout;
import com.caltarel.remind.view.CustomEditTextView;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

public class EditPasswordActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public CalendarBinding binding;
    /**
     * From the "SetPwd" extra, false when absent: true means setting a new password, false means
     * changing an existing one.
     */
    public boolean isSetPassword = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Each lookup below sets missingId first, so a missing view is reported by its own
        // resource name.
        View view = getLayoutInflater().inflate(2131492924, null, false);
        int missingId = 2131296500;
        ShadowLayout roundView = (ShadowLayout) ViewFinder.findChildViewById(view, 2131296500);
        if (roundView != null) {
            missingId = 2131296638;
            CustomEditTextView calendarView = (CustomEditTextView) ViewFinder.findChildViewById(view, 2131296638);
            if (calendarView != null) {
                missingId = 2131296639;
                CustomEditTextView titleView = (CustomEditTextView) ViewFinder.findChildViewById(view, 2131296639);
                if (titleView != null) {
                    missingId = 2131296640;
                    CustomEditTextView footerLayout = (CustomEditTextView) ViewFinder.findChildViewById(view, 2131296640);
                    if (footerLayout != null) {
                        missingId = 2131297489;
                        View profileView = ViewFinder.findChildViewById(view, 2131297489);
                        if (profileView != null) {
                            ProfileBinding profile = ProfileBinding.bind(profileView);
                            missingId = 2131297675;
                            TextView tipText = (TextView) ViewFinder.findChildViewById(view, 2131297675);
                            if (tipText != null) {
                                setContentView((binding = new CalendarBinding((LinearLayout) view, roundView,
                                        calendarView, titleView, footerLayout, profile, tipText, 0)).getRootLayout());

                                StatusBarUtils.setTransparent(this);
                                StatusBarUtils.setLightStatusBar(getWindow(), true);

                                // Decides the title: "设置密码" when setting, "修改密码" when changing.
                                isSetPassword = getIntent().getBooleanExtra("SetPwd", false);
                                ((ProfileBinding) binding.adapter).labelText.setText(isSetPassword ? "设置密码" : "修改密码");

                                ((ProfileBinding) binding.adapter).infoLayout.setOnClickListener(new AddFriendBackClickListener(this, 8));

                                // When setting a password, labelView is hidden with GONE, so it
                                // takes no space. The watcher below is still attached to it.
                                if(isSetPassword){
                                    ((CustomEditTextView) binding.labelView).setVisibility(View.GONE);
                                }

                                // The same watcher instance goes to all three fields, so any one
                                // of them changing calls the same handler.
                                PasswordTextWatcher watcher = new PasswordTextWatcher(this);
                                ((CustomEditTextView) binding.labelView).addTextWatcher(watcher);
                                ((CustomEditTextView) binding.calendarView).addTextWatcher(watcher);
                                ((CustomEditTextView) binding.titleView).addTextWatcher(watcher);

                                ((ShadowLayout) binding.roundView).setOnClickListener(new MultiActionClickListener(this, 5));
                                // Returns after setup so the exception below is reached only when
                                // a view was missing.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Uses the ID of the first view not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
