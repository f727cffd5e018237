/*
 * Shows a map of black-hole entries, each with an id and coordinates, which are fetched from the
 * server when the screen opens. onCreate binds every required view, creates a MapController, asks
 * for location permission when it is missing, and wires the search, buttons and notice switch.
 * Place tips come back through onGetInputtips, and a Places Autocomplete result in
 * onActivityResult moves the camera and shows the placeholder panel. Event bus messages 66 and 67
 * select or remove a hole by id. Selection is deferred 500 ms through HoleUpdateTask and
 * HoleLocationApplier, which share blackHoles, mapHelper and binding with this class.
 */
package com.caltarel.remind.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppContext;
import app.common.RemindUtils;
import app.friend2.MultiActionListener;
import app.map.MapController;
import app.remind.listener2.BaseActivity;
import databinding.MapBlackHoleBinding;
import app.util.PrefUtils;

import maplisteners.AddClickListener;
import maplisteners.BlackHoleGuideRunnable;
import maplisteners.BlackHoleListCallback;
import maplisteners.ClearSearchClickListener;
import maplisteners.LocateClickListener;
import maplisteners.MapViewListener;
import maplisteners.MoreClickListener;
import maplisteners.NoticeSwitchClickListener;
import maplisteners.RemoveClickListener;
import maplisteners.SearchFocusListener;
import maplisteners.SearchTextWatcher;
import maplisteners.TipItemClickListener;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.lihang.ShadowLayout;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.location.BlackHoleData;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.caltarel.remind.R;

import app.permission.PermissionChecker;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import adapter.TipAdapter;

import app.statusbar.StatusBarUtils;

import app.view.finder.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapBlackHoleActivity extends BaseActivity implements Inputtips.InputtipsListener, EventSubscriber {
    public static final int DEFAULT_MODE = 0;
    /**
     * A raw list read as BlackHoleData by HoleLocationApplier and by the event 67 handler, which
     * removes entries from it by hole id.
     */
    public ArrayList blackHoles = new ArrayList<>();
    public MapController mapHelper;
    public RecyclerView tipsList;
    /**
     * Holds the last accepted tips, limited to those with a point; it is replaced on every tips
     * result with code 1000.
     */
    public ArrayList tips;
    public EditText searchInput;
    public TipAdapter tipsAdapter;
    /**
     * Reset to false in onCreate; nothing else in this class writes it.
     */
    public boolean isSearching;
    public MapBlackHoleBinding binding;
    /**
     * Registered in onCreate, launched from the permission dialog's confirm action, with its
     * result handled by MultiActionListener.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Only fine location is checked before showing the dialog, while the dialog's confirm action
     * requests both fine and coarse location.
     */
    public String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Closes the soft keyboard using the given view's window token, then clears that view's focus.
     */
    public void hideKeyboard(View currentFocus_) {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(currentFocus_.getWindowToken(), 0);
        currentFocus_.clearFocus();
    }


    /**
     * true hides contentLayout and shows placeholderLayout; false does the opposite. countText is
     * refreshed from mapHelper.circleOverlays on every call, e.g. three overlays show "3".
     */
    public final void updateViewState(boolean showInfo) {
        binding.contentLayout.setVisibility(showInfo ? View.GONE : View.VISIBLE);
        binding.placeholderLayout.setVisibility(showInfo ? View.VISIBLE : View.GONE);
        binding.countText.setText(String.valueOf(mapHelper.circleOverlays.size()));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 is read as an Autocomplete place result; other codes go straight
        // to super.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // On success the place's name and address are stored on mapHelper, and the camera
                // moves to its coordinates. The tips card is then hidden, the placeholder panel is
                // shown, and the radius circle is drawn at the same point.
                Place place = Autocomplete.getPlaceFromIntent(data);
                mapHelper.areaName = place.getName();
                mapHelper.address = place.getAddress();
                mapHelper.moveCameraTo(place.getLatLng().latitude, place.getLatLng().longitude);
                binding.tipsCard.setVisibility(View.GONE);
                updateViewState(true);
                mapHelper.updateRadiusCircle(place.getLatLng().latitude, place.getLatLng().longitude);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Autocomplete.getStatusFromIntent(data);
            }
        }
        // super runs for every request code, after the place handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492960, null, false);
        // missingId is set to each view's ID just before that view is looked up, so a null lookup
        // leaves the exception at the end naming exactly that view.
        int missingId = 2131296356;
        LinearLayout header = (LinearLayout) ViewFinder.findChildViewById(view, 2131296356);
        if (header != null) {
            missingId = 2131296408;
            TextView countText = (TextView) ViewFinder.findChildViewById(view, 2131296408);
            if (countText != null) {
                missingId = 2131296419;
                ImageView addButton = (ImageView) ViewFinder.findChildViewById(view, 2131296419);
                if (addButton != null) {
                    missingId = 2131296442;
                    ImageView moreButton = (ImageView) ViewFinder.findChildViewById(view, 2131296442);
                    if (moreButton != null) {
                        missingId = 2131296466;
                        ImageView removeButton = (ImageView) ViewFinder.findChildViewById(view, 2131296466);
                        if (removeButton != null) {
                            missingId = 2131296469;
                            ImageView noticeSwitch = (ImageView) ViewFinder.findChildViewById(view, 2131296469);
                            if (noticeSwitch != null) {
                                missingId = 2131296673;
                                EditText searchEdit = (EditText) ViewFinder.findChildViewById(view, 2131296673);
                                if (searchEdit != null) {
                                    missingId = 2131296761;
                                    ImageView clearButton = (ImageView) ViewFinder.findChildViewById(view, 2131296761);
                                    if (clearButton != null) {
                                        missingId = 2131296776;
                                        ImageView locateButton = (ImageView) ViewFinder.findChildViewById(view, 2131296776);
                                        if (locateButton != null) {
                                            missingId = 2131296852;
                                            RelativeLayout placeholderLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296852);
                                            if (placeholderLayout != null) {
                                                missingId = 2131296977;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296977);
                                                if (relativeLayout != null) {
                                                    missingId = 2131297023;
                                                    ShadowLayout tipsCard = (ShadowLayout) ViewFinder.findChildViewById(view, 2131297023);
                                                    if (tipsCard != null) {
                                                        missingId = 2131297030;
                                                        RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(view,
                                                                2131297030);
                                                        if (contentLayout != null) {
                                                            missingId = 2131297120;
                                                            RecyclerView tipsRecycler = (RecyclerView) ViewFinder.findChildViewById(view, 2131297120);
                                                            if (tipsRecycler != null) {
                                                                missingId = 2131297330;
                                                                RelativeLayout mapContainer = (RelativeLayout) ViewFinder.findChildViewById(view,
                                                                        2131297330);
                                                                if (mapContainer != null) {
                                                                    missingId = 2131297608;
                                                                    TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131297608);
                                                                    if (textView != null) {
                                                                        // All sixteen required views were found, and the
                                                                        // inflated root is a LinearLayout.
                                                                        LinearLayout root = (LinearLayout) view;
                                                                        binding = new MapBlackHoleBinding(root, header, countText, addButton,
                                                                                moreButton, removeButton, noticeSwitch, searchEdit, clearButton,
                                                                                locateButton, placeholderLayout, relativeLayout, tipsCard,
                                                                                contentLayout, tipsRecycler, mapContainer, textView);
                                                                        setContentView(root);
                                                                        // Registered here and unregistered in onDestroy.
                                                                        // Events arrive through onEvent.
                                                                        new EventBusHelper().addListener(this);
                                                                        StatusBarUtils.setTransparent(this);
                                                                        StatusBarUtils.setLightStatusBar(getWindow(), true);
                                                                        // mapHelper is created before the wiring below,
                                                                        // since the search input, the map container and the
                                                                        // tips adapter are all tied to it.
                                                                        mapHelper = new MapController(this, false);
                                                                        mapHelper.onceLocation = true;
                                                                        mapHelper.showRadius = true;
                                                                        mapHelper.searchInput = binding.searchInput;
                                                                        // The map view is inserted at index 0, so the
                                                                        // container's other children are drawn above it.
                                                                        binding.mapContainer.addView(mapHelper.createMapView(this, savedInstanceState), 0);
                                                                        // registerForActivityResult must be called before
                                                                        // the activity is started, which is why it is called
                                                                        // here in onCreate.
                                                                        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new MultiActionListener(this, 2));
                                                                        // Without fine location the user is asked first, and
                                                                        // setupMap is not called in this method; with it,
                                                                        // the map is set up at once.
                                                                        if (!PermissionChecker.hasPermissions(this, locationPermissions)) {
                                                                            CommonTipDialog builder = new CommonTipDialog(AppContext.getCurrentActivity());
                                                                            // The dialog title is built around the app_name
                                                                            // string from the current activity's resources.
                                                                            builder.title = "\u201c" + AppContext.getCurrentActivity().getResources().getString(R.string.app_name) + "\u201d\u60f3\u8bbf\u95ee\u60a8\u7684\u5f53\u524d\u4f4d\u7f6e";
                                                                            builder.cancelText = "\u4e0d\u5141\u8bb8";
                                                                            builder.confirmText = "\u53bb\u8bbe\u7f6e";
                                                                            builder.titleSize = 14;
                                                                            builder.listener = new CommonTipDialog.ActionListener() {
                                                                                @Override
                                                                                public void onConfirm() {
                                                                                    // Confirming requests fine and coarse location
                                                                                    // together through permissionLauncher.
                                                                                    permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                                                                                }

                                                                                @Override
                                                                                public void onCancel() {
                                                                                }
                                                                            };
                                                                            builder.show();
                                                                        } else {
                                                                            mapHelper.setupMap();
                                                                        }
                                                                        // tipsList and searchInput are cached from the
                                                                        // binding, because onGetInputtips and the listeners
                                                                        // created below read them.
                                                                        tipsList = binding.tipsList;
                                                                        searchInput = binding.searchInput;
                                                                        binding.clearButton.setOnClickListener(new ClearSearchClickListener(this));
                                                                        isSearching = false;
                                                                        tipsList.setLayoutManager(new LinearLayoutManager(this));
                                                                        tipsAdapter = new TipAdapter();
                                                                        // The adapter shares this activity's mapHelper.
                                                                        tipsAdapter.mapController = mapHelper;
                                                                        tipsList.setAdapter(tipsAdapter);
                                                                        // The header gets a top margin of the status bar
                                                                        // height plus 5 dp, so it sits below the transparent
                                                                        // status bar set above.
                                                                        RelativeLayout.LayoutParams toolbarParams_ = (RelativeLayout.LayoutParams) binding.header.getLayoutParams();
                                                                        int statusBarHeight_ = BaseActivity.getStatusBarHeight(this);
                                                                        toolbarParams_.setMargins(0, statusBarHeight_ + dpToPx(5), 0, 0);
                                                                        mapHelper.initLocale();
                                                                        tipsAdapter.setOnItemClickListener(new TipItemClickListener(this));

                                                                        searchInput.addTextChangedListener(new SearchTextWatcher(this));
                                                                        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
                                                                        binding.locateButton.setOnClickListener(new LocateClickListener(this));

                                                                        mapHelper.listener = new MapViewListener(this);
                                                                        // The notice switch starts ON only when the stored
                                                                        // black-notice setting is 1; any other value shows
                                                                        // it OFF. The tag keeps that state on the view next
                                                                        // to its image.
                                                                        if (RemindUtils.instance.locationSetting.getBlackNotice() == 1) {
                                                                            binding.noticeSwitch.setTag("ON");
                                                                            binding.noticeSwitch.setImageResource(2131624030);
                                                                        } else {
                                                                            binding.noticeSwitch.setTag("OFF");
                                                                            binding.noticeSwitch.setImageResource(2131624029);
                                                                        }
                                                                        binding.noticeSwitch.setOnClickListener(new NoticeSwitchClickListener(this));
                                                                        binding.addButton.setOnClickListener(new AddClickListener(this));
                                                                        binding.moreButton.setOnClickListener(new MoreClickListener(this));
                                                                        binding.removeButton.setOnClickListener(new RemoveClickListener(this));

                                                                        logEvent(RemindUtils.eventCode10, false);
                                                                        // The list request carries no fields of its own
                                                                        // besides the sign, which generateSign computes from
                                                                        // the request object.
                                                                        BlackHoleData locationListData = new BlackHoleData();
                                                                        locationListData.setSign(RemindUtils.generateSign(locationListData));
                                                                        // The call passes through the app's scheduler and
                                                                        // result-handling transformers, and
                                                                        // BlackHoleListCallback receives the outcome.
                                                                        RetrofitApiFactory.createApi(BaseApi.class).getBlackHoleList(locationListData).compose(RxUtils.rxSchedulerHelper())
                                                                                .compose(RxUtils.handleResult()).subscribe(new BlackHoleListCallback(this));
                                                                        // The guide is posted 500 ms later while the readme
                                                                        // preference is true, which is also its value when
                                                                        // it was never stored.
                                                                        if (PrefUtils.getBoolean(this, RemindUtils.blackHoleReadmeKey, true)) {
                                                                            getHandler().postDelayed(new BlackHoleGuideRunnable(this), 500);
                                                                        }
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing, and missingId then holds that view's ID.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // Unregisters the listener added in onCreate, then releases the map.
        super.onDestroy();
        new EventBusHelper().removeListener(this);
        mapHelper.onDestroy();
    }

    @Override
    public final void onGetInputtips(List<Tip> tipsData, int countColumns) {
        // Only results with code 1000 are used; any other code leaves tips, the card and the
        // adapter as they were.
        if (countColumns == 1000) {
            ArrayList validTips = new ArrayList<>();
            for (Tip tip : tipsData) {
                // Tips without a point are dropped, e.g. five tips of which two have points leave
                // two rows.
                if (tip.getPoint() != null) {
                    validTips.add(tip);
                }
            }
            tips = validTips;
            // The card is shown when the input is focusable and tips remain, and hidden when none
            // remain. If the input is not focusable and tips remain, its visibility is left as it
            // was.
            if (searchInput.isFocusable() && tips.size() > 0) {
                binding.tipsCard.setVisibility(View.VISIBLE);
            }
            if (tips.size() == 0) {
                binding.tipsCard.setVisibility(View.GONE);
            }
            // The adapter receives the current search text along with the new list.
            tipsAdapter.keyword = searchInput.getText().toString();
            tipsAdapter.setList(tips);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause, resume and saved-state calls are forwarded to the map view through mapHelper in
        // step with the activity lifecycle.
        mapHelper.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mapHelper.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mapHelper.onSaveInstanceState(bundle);
    }


    @Override
    public final void onEvent(EventData newInstance_) {
        // Event 66 carries a hole id to select. The selection runs 500 ms later through
        // HoleUpdateTask, which then posts HoleLocationApplier to the UI thread.
        if (newInstance_.getEventId() == 66) {
            // A payload that is not an Integer throws ClassCastException here, and the same holds
            // for event 67.
            Integer holeId = (Integer) newInstance_.getData();
            getHandler().postDelayed(new HoleUpdateTask(this, holeId), 500);
        } else if (newInstance_.getEventId() == 67) {
            Integer data_ = (Integer) newInstance_.getData();
            // The removal runs on the UI thread because it changes blackHoles and countText, which
            // HoleLocationApplier also uses there.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    for (BlackHoleData item_ : (ArrayList<BlackHoleData>) blackHoles) {
                        if (!Objects.equals(item_.getHoleId(), data_)) {
                            continue;
                        }
                        // Only the first entry with the id is removed, along with its circles, and
                        // the count is refreshed from the remaining overlays.
                        blackHoles.remove(item_);
                        mapHelper.clearCircles(data_);
                        binding.countText.setText(String.valueOf(mapHelper.circleOverlays.size()));
                        // Breaking right after remove means the for-each iterator is never
                        // advanced again, so no ConcurrentModificationException is thrown.
                        break;
                    }
                }
            });
        }
    }
}
