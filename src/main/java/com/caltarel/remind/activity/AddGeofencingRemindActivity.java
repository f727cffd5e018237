/*
 * Screen for adding a location reminder: it builds its layout from required child views, embeds a
 * map, fills the address, distance and leave/arrive label from the launching intent, loads the
 * stored user's avatar and requests the friend list. The map is created in onCreate but is only
 * set up, centred and marked when the result for permission request 111 arrives. onResume,
 * onPause, onSaveInstanceState and onDestroy all forward to that same MapController, so they rely
 * on onCreate having completed. Permission results 112 and 113 and picker result 116 are passed on
 * to remarkPopup when it is set.
 */
package com.caltarel.remind.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.RemindUtils;
import app.map.MapController;
import app.remind.listener2.BackClickListener;
import app.remind.listener2.BaseActivity;
import app.remind.listener2.DoneClickListener;
import app.remind.listener2.FriendListCallback;
import app.remind.listener2.LocateClickListener;
import app.remind.listener2.MapClickListener;
import app.ui.binding.ActivityAddGeofencingBinding;
import app.ui.binding.ProfileBinding;
import app.util.PrefUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.LocationRemindRemarkPopupView;

import app.compat.PermissionRequester;
import app.permission.PermissionChecker;

import app.statusbar.StatusBarUtils;

import app.view.finder.ViewFinder;

import java.util.ArrayList;

/**
 * Fields are public; the listener and callback objects created in onCreate each receive this
 * activity as their only argument.
 */
public class AddGeofencingRemindActivity extends BaseActivity {

    public ActivityAddGeofencingBinding binding;

    /**
     * Taken from the intent extras "lat" and "lng", with fixed fallbacks when absent; they centre
     * the camera and the marker once request 111 returns.
     */
    public double latitude;
    public double longitude;
    /**
     * Comes from the "address" extra and is shown in addressText; it is null when the extra is
     * missing.
     */
    public String address;
    /**
     * Read from the "isLeave" extra, default true; true shows "离开" in #D7537D, false shows "到达" in
     * #7E96E9.
     */
    public boolean isLeave;
    /**
     * Created in onCreate and used by every lifecycle override below, so those overrides assume
     * onCreate got past the view checks.
     */
    public MapController mapHelper;

    /**
     * May be null; the permission and activity result handlers check it first and otherwise do
     * nothing.
     */
    public LocationRemindRemarkPopupView remarkPopup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast and set as the content view once every
        // required child is found.
        View view = getLayoutInflater().inflate(2131492913, null, false);
        // Holds the ID being looked up, so a failed lookup falls through the nesting to the
        // exception naming that view; e.g. if addressText is absent, missingId is 2131297526 at
        // the throw.
        int missingId = 2131296417;
        View topView = ViewFinder.findChildViewById(view, 2131296417);
        if (topView != null) {
            missingId = 2131296855;
            ImageView locateButton = (ImageView) ViewFinder.findChildViewById(view, 2131296855);
            if (locateButton != null) {
                missingId = 2131297031;
                ImageView mapButton = (ImageView) ViewFinder.findChildViewById(view, 2131297031);
                if (mapButton != null) {
                    missingId = 2131297330;
                    RelativeLayout mapContainer = (RelativeLayout) ViewFinder.findChildViewById(view, 2131297330);
                    if (mapContainer != null) {
                        missingId = 2131297489;
                        View headerView = ViewFinder.findChildViewById(view, 2131297489);
                        if (headerView != null) {
                            // The header is a nested layout, so it gets its own binding built from
                            // the found view.
                            ProfileBinding header = ProfileBinding.bind(headerView);
                            missingId = 2131297526;
                            TextView addressText = (TextView) ViewFinder.findChildViewById(view, 2131297526);
                            if (addressText != null) {
                                missingId = 2131297564;
                                TextView distanceText = (TextView) ViewFinder.findChildViewById(view, 2131297564);
                                if (distanceText != null) {
                                    missingId = 2131297592;
                                    TextView actionText = (TextView) ViewFinder.findChildViewById(view, 2131297592);
                                    if (actionText != null) {
                                        missingId = 2131297718;
                                        ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(view, 2131297718);
                                        if (avatarImage != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new ActivityAddGeofencingBinding(root, topView, locateButton,
                                                    mapButton, mapContainer, header, addressText, distanceText,
                                                    actionText, avatarImage);
                                            setContentView(root);

                                            StatusBarUtils.setTransparent(this);
                                            StatusBarUtils.setLightStatusBar(getWindow(), true);

                                            binding.header.labelText.setText("地址添加");
                                            binding.header.valueText.setText("完成");
                                            binding.header.titleRelative.setVisibility(View.VISIBLE);
                                            binding.header.nameText.setVisibility(View.VISIBLE);

                                            // 初始化地图
                                            mapHelper = new MapController(this, false);
                                            // autoStart is cleared before the map view is created;
                                            // setup is done explicitly in
                                            // onRequestPermissionsResult.
                                            mapHelper.autoStart = false;
                                            View mapView = mapHelper.createMapView(this, savedInstanceState);
                                            // Index 0 places the map first among the container's
                                            // children, so it is drawn beneath the buttons and
                                            // labels.
                                            binding.mapContainer.addView(mapView, 0);
                                            // the result of request 111 sets the map up on the place
                                            PermissionRequester.requestPermissions(this,
                                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 111);

                                            // "完成" finishes the reminder; the bar's "返回" (infoLayout, as on
                                            // every screen) goes back
                                            binding.header.titleRelative.setOnClickListener(new DoneClickListener(this));
                                            binding.header.infoLayout.setOnClickListener(new BackClickListener(this));

                                            binding.mapButton.setOnClickListener(new MapClickListener(this));
                                            binding.locateButton.setOnClickListener(new LocateClickListener(this));

                                            // 加载头像
                                            String json = PrefUtils.getString(this, RemindUtils.userInfoKey);
                                            // With no stored user info the avatar image is left
                                            // unset.
                                            if (json != null) {
                                                Gson gson = new Gson();
                                                LoginInfo currentLogin = gson.fromJson(json, LoginInfo.class);
                                                Glide.with(this).load(currentLogin.getHeadPic()).into(binding.avatarImage);
                                            }

                                            // 初始化数据
                                            getIntent().getStringExtra("locationName");
                                            address = getIntent().getStringExtra("address");
                                            // Each default applies on its own, so an intent
                                            // carrying only "lat" still uses the default
                                            // longitude.
                                            latitude = getIntent().getDoubleExtra("lat", 39.916527);
                                            longitude = getIntent().getDoubleExtra("lng", 116.397128);

                                            isLeave = getIntent().getBooleanExtra("isLeave", true);
                                            String distance = getIntent().getStringExtra("distance");
                                            // The distance is shown exactly as given in the extra,
                                            // with no parsing or unit added.
                                            binding.distanceText.setText(distance);

                                            binding.addressText.setText(address);
                                            binding.actionText.setText(isLeave ? "离开" : "到达");
                                            binding.actionText.setTextColor(Color.parseColor(isLeave ? "#D7537D" : "#7E96E9"));

                                            // 获取好友列表
                                            ListRQ listRQ = new ListRQ();
                                            BaseApi service = (BaseApi) RxUtils.getApi(listRQ, BaseApi.class);
                                            // Runs on RxUtils' schedulers, is unwrapped by
                                            // handleResult and is bound to this activity's
                                            // lifecycle before FriendListCallback receives it.
                                            service.friendList(listRQ)
                                                    .compose(RxUtils.rxSchedulerHelper())
                                                    .compose(RxUtils.handleResult())
                                                    .compose(bindToLifecycle())
                                                    .subscribe(new FriendListCallback(this));
                                            // Returning here keeps a fully built screen from
                                            // reaching the exception below.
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
        // Reached only when a required view is missing; the resource name makes the failing layout
        // entry readable in the crash.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each lifecycle step reaches the map after the activity's own handling.
        mapHelper.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        mapHelper.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map stores its state in the same bundle that createMapView receives on recreation.
        mapHelper.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mapHelper.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionChecker sees every result first, with this activity as callback, before the
        // request-specific handling.
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        // grantResults are not read here, so for request 111 the map is set up and centred
        // whichever choice the user made.
        if (requestCode == 111) {
            mapHelper.setupMap();
            mapHelper.moveCameraTo(latitude, longitude);
            // The marker is placed at the same point the camera moved to.
            mapHelper.showCenterMarker(latitude, longitude, 2131493124);
        } else if (requestCode == 112) {
            if (remarkPopup != null) remarkPopup.startRecording();
        } else if (requestCode == 113) {
            if (remarkPopup != null) remarkPopup.pickImages();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 116 is handled, and only while the popup exists; other codes or a null data
        // intent change nothing.
        if (requestCode == 116 && remarkPopup != null) {
            if (data != null) {
                final ArrayList selectItems = (ArrayList) data.getSerializableExtra("selectItems");
                // Both lists are cleared so the returned selection replaces the earlier one
                // instead of adding to it.
                remarkPopup.imageItems.clear();
                remarkPopup.selectedMedia.clear();
                remarkPopup.selectedMedia.addAll(selectItems);
                for (int index = 0; index < remarkPopup.selectedMedia.size(); index++) {
                    // imageItems holds only the paths, in the same order as selectedMedia.
                    remarkPopup.imageItems.add(remarkPopup.selectedMedia.get(index).path);
                }
                // Below 6 paths a null entry goes in front; e.g. 3 picked items give [null, p1,
                // p2, p3], while 6 give the six paths alone.
                if (remarkPopup.imageItems.size() < 6) {
                    remarkPopup.imageItems.add(0, null);
                }
                // The adapter is handed the list only after it has been fully rebuilt.
                remarkPopup.adapter.setItems(remarkPopup.imageItems);
            }
        }
    }
}
