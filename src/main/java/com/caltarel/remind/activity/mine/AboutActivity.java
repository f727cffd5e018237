/*
 * Shows the about screen: it builds a binding from the inflated layout after checking each
 * required view in turn, then sets the toolbar title, the version line and click handlers for the
 * logout, privacy and agreement rows.
 */
package com.caltarel.remind.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.friend2.AddFriendBackClickListener;
import app.remind.listener2.BaseActivity;
import app.settings.LogoutClickListener;
import app.settings.PrivacyPolicyClickListener;
import app.settings.UserAgreementClickListener;
import app.ui.binding.AboutBinding;
import app.ui.binding.ProfileBinding;
import app.statusbar.StatusBarUtils;
import app.util.AppUtils;
import app.view.finder.ViewFinder;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    /**
     * Built only after every required view is found; it stays null if onCreate throws.
     */
    public AboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492910, null, false);
        // Each lookup first stores its id in missingId, so a missing view falls through to the
        // exception naming that id; success returns early.
        int missingId = 2131296357;
        TextView firstText = (TextView) ViewFinder.findChildViewById(root, 2131296357);
        if (firstText != null) {
            missingId = 2131296358;
            TextView secondText = (TextView) ViewFinder.findChildViewById(root, 2131296358);
            if (secondText != null) {
                missingId = 2131296860;
                LinearLayout firstRow = (LinearLayout) ViewFinder.findChildViewById(root, 2131296860);
                if (firstRow != null) {
                    missingId = 2131297000;
                    LinearLayout secondRow = (LinearLayout) ViewFinder.findChildViewById(root, 2131297000);
                    if (secondRow != null) {
                        missingId = 2131297078;
                        View lineView = ViewFinder.findChildViewById(root, 2131297078);
                        if (lineView != null) {
                            missingId = 2131297081;
                            LinearLayout thirdRow = (LinearLayout) ViewFinder.findChildViewById(root, 2131297081);
                            if (thirdRow != null) {
                                missingId = 2131297131;
                                ImageView logoImage = (ImageView) ViewFinder.findChildViewById(root, 2131297131);
                                if (logoImage != null) {
                                    missingId = 2131297489;
                                    View toolbarView = ViewFinder.findChildViewById(root, 2131297489);
                                    if (toolbarView != null) {
                                        ProfileBinding toolbar = ProfileBinding.bind(toolbarView);
                                        binding = new AboutBinding((LinearLayout) root, firstText, secondText, firstRow,
                                                secondRow, lineView, thirdRow, logoImage, toolbar);
                                        setContentView(binding.getRoot());
                                        StatusBarUtils.setTransparent(this);
                                        StatusBarUtils.setLightStatusBar(getWindow(), true);
                                        ((ProfileBinding) binding.toolbar).labelText.setText("关于我们");
                                        ((ProfileBinding) binding.toolbar).infoLayout.setOnClickListener(new AddFriendBackClickListener(this,6));
                                        // LogoutClickListener is one shared INSTANCE and receives
                                        // no activity, unlike the privacy and agreement listeners,
                                        // which each receive this activity. The version line is
                                        // "Version " followed by the name from
                                        // AppUtils.getVersionName.
                                        binding.logoutRow.setOnClickListener(LogoutClickListener.INSTANCE);
                                        ((LinearLayout) binding.privacyRow).setOnClickListener(new PrivacyPolicyClickListener(this));
                                        ((LinearLayout) binding.agreementRow).setOnClickListener(new UserAgreementClickListener(this));
                                        ((TextView) binding.versionText).setText("Version "+ AppUtils.getVersionName(this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the recorded id is turned into its resource
        // name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
