/*
 * Walks the user through a list of background-run settings, one step at a time, inside a dialog
 * that can't be cancelled. The first super.show() runs onCreate, which inflates and binds the
 * layout, sizes the window, builds the step list from the current permission, battery-optimization
 * and device-brand checks, and shows the text for step 0. The next button advances stepIndex and
 * refreshes the text through updateStepText; after the last step it closes the dialog and writes
 * false to the stored preference. The action button opens the permission request or system screen
 * for whichever step stepIndex points at, so steps and stepIndex are the state both buttons share.
 */
package com.caltarel.remind.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.binding.AccountSafeBinding;
import app.util.BackgroundRunChecker;
import app.util.PrefUtils;
import app.util.ToastUtils;

import app.common.RemindUtils;

import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.R;

import app.permission.PermissionChecker;

import app.view.finder.ViewFinder;

import java.util.ArrayList;

public class BackgroundRunPermissionDialog extends Dialog {
    /**
     * Cast from the constructor's context, so the dialog must be built with an Activity; it is
     * used to start settings screens, request results, read display metrics and write the
     * preference.
     */
    public Activity activity;

    /**
     * Steps still to do, filled once in onCreate in enum order; an empty list makes show() and
     * updateStepText() close the dialog at once.
     */
    public ArrayList<PermissionStep> steps = new ArrayList<>();
    /**
     * Checked in onCreate to decide whether the background-location step is needed.
     */
    public String[] permissions = new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION};
    /**
     * Supplied by the caller, so the grant result goes to the callback the caller registered, not
     * to this dialog.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Index into steps of the step on screen; only the next button increases it, and nothing in
     * this class sets it back to 0.
     */
    public int stepIndex = 0;

    /**
     * Set in onCreate, so bindButtons() and updateStepText() need onCreate to have run first.
     */
    public AccountSafeBinding binding;

    public BackgroundRunPermissionDialog(Context context, ActivityResultLauncher<String[]> permissionLauncher) {
        super(context, 2131886316);
        this.activity = (Activity) context;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final void show() {
        // On the first call, super.show() runs onCreate, which sets binding and fills steps, so
        // the lines below see both.
        super.show();
        // bindButtons() also runs in onCreate; calling it again here only reassigns the same click
        // listeners.
        bindButtons();
        // When every check in onCreate passed there is nothing to show, so the dialog closes right
        // after opening.
        if (steps.size() == 0) {
            dismiss();
        }
    }


    /**
     * Attaches the next and action handlers, which both read steps and stepIndex only when tapped;
     * the step text itself comes from updateStepText().
     */
    public final void bindButtons() {
        if (!TextUtils.isEmpty(null)) {
            ((TextView) this.binding.titleView).setText(null);
        }

        if (!TextUtils.isEmpty(null)) {
            ((TextView) this.binding.titleView).setTextSize(20);
            ((TextView) this.binding.subtitleView).setText(null);
            ((TextView) this.binding.subtitleView).setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(null)) {
            ((TextView) this.binding.messageView).setText(null);
        }

        if (!TextUtils.isEmpty(null)) {
            this.binding.hintView.setText(null);
        }

        ((RoundLayout) this.binding.nextButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advance first, then test: with three steps, pressing next on index 2 makes
                // stepIndex 3, and 3 + 1 > 3 closes the dialog; on index 1 it becomes 2 and the
                // third step's text is shown.
                stepIndex++;
                if (stepIndex + 1 > steps.size()) {
                    dismiss();
                    // Written only on this path, after the user steps past the final step; the
                    // action button never writes this key.
                    PrefUtils.putBoolean(activity, RemindUtils.backgroundPermissionsKey, false);
                } else {
                    updateStepText();
                }
            }
        });
        ((RoundLayout) this.binding.actionButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the step on screen; stepIndex stays in range here because the next
                // button closes the dialog before it can pass the last index.
                switch (steps.get(stepIndex)) {
                    case Background_Permissions:
                        // Requests only background location; the step list is not rebuilt after
                        // the result, so the step stays in the list whatever the user chooses.
                        permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
                        break;
                    case IgnoreBattery_Optimizations:
                        // Rechecked on each tap, so if the exemption is already granted the system
                        // prompt is skipped and a toast is shown instead.
                        if (!BackgroundRunChecker.isIgnoringBatteryOptimizations(activity)) {
                            try {
                                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                // Started from the activity with request code 120, so any result
                                // arrives in that activity's onActivityResult, not here; a failure
                                // to start is only logged.
                                activity.startActivityForResult(intent, 120);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showToast("已忽略电池优化");
                        }
                        break;
                    // The brand tests below are the same ones, in the same order, that add this
                    // step in onCreate, so a device that reached this step matches one of the
                    // branches.
                    case Self_Starting:
                        // Open the vendor's auto-start manager, falling back to the app details page
                        if (BackgroundRunChecker.isXiaomi()) {
                            try {
                                BackgroundRunChecker.startComponentWithPackage("com.miui.securitycenter",
                                        "com.miui.permcenter.autostart.AutoStartManagementActivity", activity);
                            } catch (Exception e) {
                                // If the vendor screen can't be started, fall back to this app's
                                // details page in system settings, addressed by a package URI; the
                                // later branches repeat this fallback.
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }
                        } else if (BackgroundRunChecker.isHuaweiOrHonor()) {
                            try {
                                BackgroundRunChecker.startComponentWithPackage("com.huawei.systemmanager",
                                        "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity",
                                        activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                BackgroundRunChecker.startComponentWithPackage("com.android.settings",
                                        "com.android.settings.HWSettings", activity);
                            }
                        } else if (Build.BRAND != null && Build.BRAND.toLowerCase().equals("oneplus")) {
                            try {
                                BackgroundRunChecker.startComponentWithPackage("com.coloros.oppoguardelf",
                                        "com.coloros.powermanager.fuelgaue.PowerControlActivity", activity);
                            } catch (Exception e) {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }
                        } else if (BackgroundRunChecker.isMeizu()) {
                            try {
                                BackgroundRunChecker.startComponentWithPackage("com.meizu.safe",
                                        "com.meizu.safe.permission.SmartBGActivity", activity);
                            } catch (Exception e) {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }
                        } else if (Build.BRAND != null && Build.BRAND.toLowerCase().equals("oppo")) {
                            try {
                                BackgroundRunChecker.startComponentWithPackage("com.coloros.safecenter",
                                        "com.coloros.privacypermissionsentry.PermissionTopActivity", activity);
                            } catch (Exception e) {
                                // Three levels of fallback: the first component, then launching
                                // two other packages in turn, and finally the app details page;
                                // each level runs only when the one before it throws.
                                try {
                                    BackgroundRunChecker.launchApp("com.coloros.phonemanager", activity);
                                } catch (Exception managerError) {
                                    try {
                                        BackgroundRunChecker.launchApp("com.coloros.oppoguardelf", activity);
                                    } catch (Exception guardError) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                        activity.startActivity(intent);
                                    }
                                }
                            }
                        } else if (BackgroundRunChecker.isVivo()) {
                            try {
                                BackgroundRunChecker.launchApp("com.iqoo.secure", activity);
                            } catch (Exception e) {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }
                        }
                        break;
                    case Power_Saving_Strategies:
                        // This step is added only on devices that pass the first brand check in
                        // onCreate, so no brand test is repeated here.
                        BackgroundRunChecker.startComponentWithPackage("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity", activity);
                }
            }
        });
    }

    /**
     * Shows the title and subtitle for steps.get(stepIndex); called from onCreate for the first
     * step and from the next button after each advance.
     */
    public final void updateStepText() {
        // Guards steps.get() below, which would throw on an empty list even at index 0.
        if (steps.size() == 0) {
            dismiss();
            return;
        }
        switch (steps.get(stepIndex)) {
            case Background_Permissions:
                ((TextView) binding.titleView).setText("为保证功能正常运行");
                ((TextView) binding.subtitleView).setText("需要获取「始终允许」权限");
                break;
            case IgnoreBattery_Optimizations:
                ((TextView) binding.titleView).setText("电池优化");
                ((TextView) binding.subtitleView).setText("请在弹出的「忽略电池优化」对话框中，\n选择「是」");
                break;
            case Self_Starting:
                ((TextView) binding.titleView).setText("自启动");
                ((TextView) binding.subtitleView).setText("请在弹出的自启动管理中，\n将「" + getContext().getString(R.string.app_name) + "」对应的开关打开");

                // The generic auto-start text above is replaced for this one brand family with
                // wording that names its own settings path; both versions embed the app_name
                // string.
                if (BackgroundRunChecker.isHuaweiOrHonor()) {
                    ((TextView) binding.subtitleView).setText("请在设置点击「应用和服务」-「应用启动管理」，找到「" + getContext().getString(R.string.app_name) + "」将其自动管理按钮关闭，在弹出的弹框中将手动管理下的三个按钮都开启。");
                }

                break;
            case Power_Saving_Strategies:
                ((TextView) binding.titleView).setText("神隐模式");
                ((TextView) binding.subtitleView).setText("请在神隐模式设置中，选择「无限制」。");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is cast to RoundLinearLayout later, so the layout's
        // top view must be of that type.
        View root = this.getLayoutInflater().inflate(2131493010, null, false);
        // missingId always holds the ID about to be looked up, so if a lookup returns null, the
        // exception after the nested checks names that exact view.
        int missingId = 2131296535;
        RoundLayout firstButton = (RoundLayout) ViewFinder.findChildViewById(root, 2131296535);
        if (firstButton != null) {
            missingId = 2131296536;
            TextView firstButtonText = (TextView) ViewFinder.findChildViewById(root, 2131296536);
            if (firstButtonText != null) {
                missingId = com.caltarel.remind.R.id.content;
                TextView contentText = (TextView) ViewFinder.findChildViewById(root, com.caltarel.remind.R.id.content);
                if (contentText != null) {
                    missingId = 2131296598;
                    RoundLayout secondButton = (RoundLayout) ViewFinder.findChildViewById(root, 2131296598);
                    if (secondButton != null) {
                        missingId = 2131296599;
                        TextView secondButtonText = (TextView) ViewFinder.findChildViewById(root, 2131296599);
                        if (secondButtonText != null) {
                            missingId = com.caltarel.remind.R.id.title;
                            TextView titleText = (TextView) ViewFinder.findChildViewById(root, com.caltarel.remind.R.id.title);
                            if (titleText != null) {
                                missingId = 2131297489;
                                RelativeLayout bottomLayout = (RelativeLayout) ViewFinder.findChildViewById(root, 2131297489);
                                if (bottomLayout != null) {
                                    RoundLinearLayout rootLayout = (RoundLinearLayout) root;
                                    this.binding = new AccountSafeBinding(rootLayout, firstButton, firstButtonText,
                                            contentText, secondButton, secondButtonText, titleText, bottomLayout);
                                    setContentView(rootLayout);
                                    Window dialogWindow = this.getWindow();
                                    DisplayMetrics d = activity.getResources().getDisplayMetrics();

                                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                    // Width is the screen width in pixels minus
                                    // ViewFinder.dpToPx(80). For example, 1080 px minus 240 gives
                                    // 840.
                                    lp.width = (int) (d.widthPixels * 1.0 - ViewFinder.dpToPx(80));
                                    dialogWindow.setAttributes(lp);
                                    // Listeners are attached while steps is still empty, which is
                                    // harmless because the handlers read steps and stepIndex only
                                    // when tapped.
                                    bindButtons();

                                    // Collect the steps the user still has to go through
                                    if (!PermissionChecker.hasPermissions(activity, permissions)) {
                                        // Steps are appended in the enum's declaration order, so
                                        // stepIndex moves from permission to battery to auto-start
                                        // to power-saving; each check runs only once, so a setting
                                        // changed later is not removed from the list.
                                        steps.add(PermissionStep.Background_Permissions);
                                    }
                                    if (!BackgroundRunChecker.isIgnoringBatteryOptimizations(activity)) {
                                        steps.add(PermissionStep.IgnoreBattery_Optimizations);
                                    }
                                    // Build.BRAND is null-checked and compared lowercased; these
                                    // six tests decide whether the auto-start step applies.
                                    if (BackgroundRunChecker.isXiaomi() || BackgroundRunChecker.isHuaweiOrHonor() ||
                                            (Build.BRAND != null && Build.BRAND.toLowerCase().equals("oneplus")) || BackgroundRunChecker.isMeizu() ||
                                            (Build.BRAND != null && Build.BRAND.toLowerCase().equals("oppo")) || BackgroundRunChecker.isVivo()
                                    ) {
                                        steps.add(PermissionStep.Self_Starting);
                                    }
                                    if (BackgroundRunChecker.isXiaomi()) {
                                        steps.add(PermissionStep.Power_Saving_Strategies);
                                    }

                                    // Shows step 0, or closes the dialog if no check added a step.
                                    updateStepText();

                                    ((TextView) binding.subtitleView).setVisibility(View.VISIBLE);

                                    // Touching outside and pressing back don't close it, so it
                                    // ends only through the next button after the last step or
                                    // when steps is empty.
                                    setCanceledOnTouchOutside(false);
                                    setCancelable(false);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the tracked ID into a readable
        // name for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Declaration order matches the order in which onCreate adds steps; the switches in
     * updateStepText and the action handler branch on these four names.
     */
    public enum PermissionStep {
        Background_Permissions,
        IgnoreBattery_Optimizations,
        Self_Starting,
        Power_Saving_Strategies,
    }

}
