/*
 * Settings screen for privacy and permission switches. onCreate checks six required views, sets
 * listeners on two rows and three check boxes, and calls loadLocationSetting. loadLocationSetting
 * requests the server's location setting for FriendRecommendObserver and at once sets the boxes
 * from saved preferences. saveLocationSetting signs a LocationSetting and sends it, and
 * FriendRecommendSaveObserver receives both the activity and the setting. onPause and onResume
 * report the page to the analytics agent.
 */
package com.caltarel.remind.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.remind.listener2.BaseActivity;
import app.ui.binding.BindMobileBinding;
import app.ui.binding.ProfileBinding;
import app.common.RemindUtils;
import app.friend2.AddFriendBackClickListener;
import settings.DebugModeCheckListener;
import app.settings.FriendRecommendSaveObserver;
import app.settings.FriendRecommendObserver;
import settings.ProfileRowClickListener;
import settings.RecommendFriendCheckListener;
import settings.ResetRowClickListener;
import app.settings.StealthSwitchListener;
import app.statusbar.StatusBarUtils;
import app.util.PrefUtils;
import app.view.finder.ViewFinder;

import com.caltarel.remind.bean.location.LocationSetting;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.umeng.analytics.MobclickAgent;

public class PrivacyAndPermissionAc extends BaseActivity {

    public static final int DEFAULT_VALUE = 0x0;
    public BindMobileBinding binding;

    /**
     * Static, and it takes the activity as an argument. Unlike loadLocationSetting it has no
     * bindToLifecycle, so the update is not tied to this activity's lifecycle.
     */
    public static void saveLocationSetting(PrivacyAndPermissionAc ac, LocationSetting setting) {
        // The sign is computed from the setting's current fields, so every field change must be
        // made before this call.
        setting.setSign(RemindUtils.generateSign(setting));
        RetrofitApiFactory.createApi(BaseApi.class)
                .updateLocationSetting(setting)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribe(new FriendRecommendSaveObserver(ac, setting));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131492967, null, false);
        // id of the view that was looked up last; reported if it is missing
        int missingId = 2131296585;
        // Six lookups follow in a fixed order. missingId is updated before each one, so the
        // exception names the first absent view.
        CheckBox firstCheckBox = (CheckBox) ViewFinder.findChildViewById(rootView, 2131296585);
        if (firstCheckBox != null) {
            missingId = 2131296869;
            RelativeLayout firstRow = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296869);
            if (firstRow != null) {
                missingId = 2131296989;
                RelativeLayout secondRow = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296989);
                if (secondRow != null) {
                    missingId = 2131297295;
                    CheckBox secondCheckBox = (CheckBox) ViewFinder.findChildViewById(rootView, 2131297295);
                    if (secondCheckBox != null) {
                        missingId = 2131297489;
                        View titleView = ViewFinder.findChildViewById(rootView, 2131297489);
                        if (titleView != null) {
                            ProfileBinding titleBar = ProfileBinding.bind(titleView);
                            missingId = 2131297729;
                            CheckBox thirdCheckBox = (CheckBox) ViewFinder.findChildViewById(rootView, 2131297729);
                            if (thirdCheckBox != null) {
                                // Built only when all six lookups returned a view; ProfileBinding
                                // wraps the title bar view.
                                binding = new BindMobileBinding((LinearLayout) rootView, firstCheckBox, firstRow,
                                        secondRow, secondCheckBox, titleBar, thirdCheckBox);
                                setContentView(binding.getRoot());

                                StatusBarUtils.setTransparent(this);
                                StatusBarUtils.setLightStatusBar(getWindow(), true);
                                ((ProfileBinding) binding.titleBar).labelText.setText("权限与隐私");
                                ((ProfileBinding) binding.titleBar).infoLayout.setOnClickListener(new AddFriendBackClickListener(this, 10));
                                ((RelativeLayout) binding.profileRow).setOnClickListener(new ProfileRowClickListener(this));
                                ((RelativeLayout) binding.resetRow).setOnClickListener(new ResetRowClickListener());
                                ((CheckBox) binding.debugModeCheck).setOnCheckedChangeListener(new DebugModeCheckListener(this));
                                ((CheckBox) binding.recommendFriendCheck).setOnCheckedChangeListener(new RecommendFriendCheckListener(this));
                                ((CheckBox) binding.visibleModeCheck).setOnCheckedChangeListener(new StealthSwitchListener(this));
                                loadLocationSetting();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadLocationSetting() {
        RetrofitApiFactory.createApi(BaseApi.class)
                .getLocationSettingInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new FriendRecommendObserver(this));
        // Preferences are applied right after subscribing, without waiting for the response, so
        // the boxes show the saved values first; how the response is used is up to
        // FriendRecommendObserver.
        restoreCheckStates();
    }

    public final void restoreCheckStates() {
        // When a key is absent, debug mode and friend recommendation default to true and visible
        // mode defaults to false.
        boolean debugEnabled = PrefUtils.getBoolean(this, RemindUtils.debugModeKey, true);
        ((CheckBox) binding.debugModeCheck).setChecked(debugEnabled);

        boolean recommendEnabled = PrefUtils.getBoolean(this, RemindUtils.recommendFriendModeKey, true);
        ((CheckBox) binding.recommendFriendCheck).setChecked(recommendEnabled);

        boolean visibleEnabled = PrefUtils.getBoolean(this, RemindUtils.visibleModeKey, false);
        ((CheckBox) binding.visibleModeCheck).setChecked(visibleEnabled);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The same page name is used in onResume, so start and end events pair up. Unlike the
        // family account list, onResume here does not reload anything.
        MobclickAgent.onPageEnd("权限隐私设置");
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("权限隐私设置");
        MobclickAgent.onResume(this);
    }
}
