/*
 * Lets the user pick a place and shows its area name, address and either a current-location label
 * or a distance in a row under the search box. onCreate inflates the layout, checks each required
 * view, and hands the search field and a new map view to a MapController. It calls setupMap right
 * away only if location permission is already held; otherwise it shows a dialog that can request
 * the permission. Input tips are filtered and shown through onGetInputtips, and autocomplete picks
 * arrive through onActivityResult. The listener objects from the mapactions package each receive
 * this activity, whose fields are public, and the map view's lifecycle calls are forwarded to the
 * controller.
 */
package com.caltarel.remind.activity.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppContext;
import app.remind.listener2.BaseActivity;
import app.ui.binding.MapSelectBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.TextRowBinding;
import adapter.TipAdapter;
import app.map.MapController;

import androidx.activity.result.contract.ActivityResultContracts;

import mapactions.AddLocationClickListener;
import mapactions.BackClickListener;
import mapactions.CompleteClickListener;
import mapactions.MapListener;
import mapactions.SearchFocusChangeListener;
import mapactions.SearchTextWatcher;
import mapactions.TipItemClickListener;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import app.location.LocationGrantCallback;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.caltarel.remind.R;

import app.permission.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

import app.view.finder.ViewFinder;

import app.statusbar.StatusBarUtils;

/**
 * 地图选择界面
 */
public class MapSelectActivity extends BaseActivity implements Inputtips.InputtipsListener {

    /**
     * Built in onCreate only after every required view is found, and stays null if onCreate
     * throws; its fields are cast back to their view types wherever they are used.
     */
    public MapSelectBinding binding;

    /**
     * Holds the map view and the current areaName and address; the tip adapter gets the same
     * instance, and it must receive this activity's save, resume, pause and destroy calls.
     */
    public MapController mapHelper;

    /**
     * Starts true and turns false once an autocomplete place is picked; while true, the location
     * row shows the current-location label instead of a distance.
     */
    public boolean currentLocation = true;

    public RecyclerView tipRecyclerView;

    /**
     * Replaced on each tip callback whose status is accepted, and then holds only tips that have a
     * point.
     */
    public ArrayList<Tip> tips;

    public TipAdapter tipAdapter;

    public EditText searchInput;

    /**
     * Read from the "isChat" intent extra, false when absent; it chooses the toolbar title and the
     * action button text.
     */
    public boolean chatMode = false;

    /**
     * Only fine location is checked, while the request launched from the dialog asks for both fine
     * and coarse location.
     */
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Registered in onCreate because AndroidX requires launchers to be registered before the
     * activity is started; registering later throws.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Uses the given view's window token to pick the window, so the view must be attached for the
     * keyboard to be hidden.
     */
    public void hideKeyboard(final View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before each lookup, missingId is set to the id about to be searched, so a null result
        // falls through to the exception naming that id; onCreate returns only when every view is
        // found.
        View root = getLayoutInflater().inflate(2131492909, null, false);
        int missingId = 2131296356;
        RoundLinearLayout searchLayout = (RoundLinearLayout) ViewFinder.findChildViewById(root, 2131296356);
        if (searchLayout != null) {
            missingId = 2131296673;
            EditText searchEdit = (EditText) ViewFinder.findChildViewById(root, 2131296673);
            if (searchEdit != null) {
                missingId = 2131296776;
                ImageView backImage = (ImageView) ViewFinder.findChildViewById(root, 2131296776);
                if (backImage != null) {
                    missingId = 2131296899;
                    View locationView = ViewFinder.findChildViewById(root, 2131296899);
                    if (locationView != null) {
                        TextRowBinding locationRow = TextRowBinding.bind(locationView);
                        missingId = 2131297120;
                        RecyclerView tipList = (RecyclerView) ViewFinder.findChildViewById(root, 2131297120);
                        if (tipList != null) {
                            missingId = 2131297330;
                            RelativeLayout mapContainer = (RelativeLayout) ViewFinder.findChildViewById(root, 2131297330);
                            if (mapContainer != null) {
                                missingId = 2131297489;
                                View toolbarView = ViewFinder.findChildViewById(root, 2131297489);
                                if (toolbarView != null) {
                                    ProfileBinding toolbar = ProfileBinding.bind(toolbarView);
                                    binding = new MapSelectBinding((LinearLayout) root, searchLayout, searchEdit,
                                            backImage, locationRow, tipList, mapContainer, toolbar, 0);
                                    setContentView(binding.getRoot());
                                    StatusBarUtils.setTransparent(this);
                                    StatusBarUtils.setLightStatusBar(getWindow(), true);
                                    mapHelper = new MapController(this, false);
                                    mapHelper.onceLocation = true;
                                    // The controller gets the same search field that the activity
                                    // later keeps in searchInput.
                                    mapHelper.searchInput = (EditText) binding.searchEdit;
                                    RelativeLayout container = (RelativeLayout) binding.mapContainer;
                                    // Adding at index 0 places the map beneath the container's
                                    // other children, which draw over it; the saved state lets the
                                    // map view restore itself.
                                    container.addView(mapHelper.createMapView(this, savedInstanceState), 0);
                                    chatMode = getIntent().getBooleanExtra("isChat", false);

                                    // LocationGrantCallback receives the permission results of any
                                    // later launch, together with a callback that runs
                                    // mapHelper.setupMap.
                                    permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new LocationGrantCallback(() -> mapHelper.setupMap()));
                                    // Without the permission the map is not set up here: only the
                                    // dialog's confirm button launches the request, and cancel
                                    // does nothing.
                                    if (!PermissionChecker.hasPermissions(this, locationPermissions)) {
                                        CommonTipDialog gpsDialog = new CommonTipDialog(AppContext.getCurrentActivity());
                                        // The title puts the app name from resources in Chinese
                                        // quotation marks in front of the location-access
                                        // question.
                                        gpsDialog.title = "“" + AppContext.getCurrentActivity().getResources().getString(R.string.app_name) + "”想访问您的当前位置";
                                        gpsDialog.cancelText = "不允许";
                                        gpsDialog.confirmText = "去设置";
                                        gpsDialog.titleSize = 14;
                                        gpsDialog.listener = new CommonTipDialog.ActionListener() {
                                            @Override
                                            public void onConfirm() {
                                                permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        };
                                        gpsDialog.show();
                                    } else {
                                        // Permission is already held, so the map is set up at
                                        // once.
                                        mapHelper.setupMap();
                                    }

                                    ((ProfileBinding) binding.toolbar).labelText.setText(chatMode ? "选择位置" : "地址添加");
                                    ((ProfileBinding) binding.toolbar).valueText.setText(chatMode ? "发送" : "完成");

                                    ((ProfileBinding) binding.toolbar).titleRelative.setVisibility(View.VISIBLE);
                                    ((ProfileBinding) binding.toolbar).nameText.setVisibility(View.VISIBLE);

                                    tipRecyclerView = (RecyclerView) binding.tipList;
                                    searchInput = (EditText) binding.searchEdit;

                                    hideKeyboardOnTouch = false;
                                    tipRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                                    tipAdapter = new TipAdapter();
                                    // The adapter holds a reference to the same controller the
                                    // activity uses.
                                    tipAdapter.mapController = mapHelper;
                                    tipRecyclerView.setAdapter(tipAdapter);

                                    ((ProfileBinding) binding.toolbar).titleRelative.setOnClickListener(new AddLocationClickListener(this));

                                    ((ProfileBinding) binding.toolbar).infoLayout.setOnClickListener(new CompleteClickListener(this));

                                    mapHelper.initLocale();

                                    tipAdapter.setOnItemClickListener(new TipItemClickListener(this));

                                    searchInput.addTextChangedListener(new SearchTextWatcher(this));

                                    searchInput.setOnFocusChangeListener(new SearchFocusChangeListener(this));

                                    ((ImageView) binding.backImage).setOnClickListener(new BackClickListener(this));

                                    // MapListener also receives this activity and is attached
                                    // after the rest of the screen is wired.
                                    mapHelper.listener = new MapListener(this);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses "Unknown" when areaName or address is null or empty; the coordinates feed only
     * getDistanceText, which is shown once currentLocation is false.
     */
    public final void showLocationInfo(double latitude, double longitude) {
        ((TextRowBinding) binding.locationRow).actionText.setText(TextUtils.isEmpty(mapHelper.areaName) ? "Unknown" : mapHelper.areaName);
        ((TextRowBinding) binding.locationRow).titleText.setText(TextUtils.isEmpty(mapHelper.address) ? "Unknown" : mapHelper.address);
        ((TextRowBinding) binding.locationRow).subtitleText.setText(currentLocation ? "当前位置" : mapHelper.getDistanceText(latitude, longitude));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 is handled; every result, handled or not, still reaches super at
        // the end.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // On success, the place's name and address replace the controller's, a centre
                // marker is drawn and the camera moves there, and the tip list is hidden.
                // currentLocation turns false before showLocationInfo, so the row shows a
                // distance.
                Place place = Autocomplete.getPlaceFromIntent(data);
                mapHelper.areaName = place.getName();
                mapHelper.address = place.getAddress();
                mapHelper.showCenterMarker(place.getLatLng().latitude, place.getLatLng().longitude, 2131493124);
                mapHelper.moveCameraTo(place.getLatLng().latitude, place.getLatLng().longitude);
                tipRecyclerView.setVisibility(View.GONE);
                currentLocation = false;
                showLocationInfo(place.getLatLng().latitude, place.getLatLng().longitude);
            } else if (resultCode == 2) {
                // autocomplete error result
                Autocomplete.getStatusFromIntent(data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The map's resources are released after the base activity has finished destroying.
        mapHelper.onDestroy();
    }

    @Override
    public final void onGetInputtips(List<Tip> list, int statusCode) {
        // Tips are used only when the status code is 1000; with any other code the list shown
        // before stays as it was.
        if (statusCode == 1000) {
            List<Tip> tipList = new ArrayList<>();
            // Tips without a point are dropped, so five tips of which two lack a point give three
            // rows.
            for (Tip tip : list) {
                if (tip.getPoint() != null) {
                    tipList.add(tip);
                }
            }
            tips = (ArrayList<Tip>) tipList;
            // The keyword is set before setList, so the adapter already has the current search
            // text when it gets the new rows.
            tipAdapter.keyword = searchInput.getText().toString();
            tipAdapter.setList(tips);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state goes into the same bundle that onCreate later passes to createMapView.
        mapHelper.onSaveInstanceState(outState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume and pause are forwarded so the map view follows the activity's lifecycle.
        mapHelper.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        mapHelper.onPause();
    }
}
