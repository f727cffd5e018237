/*
 * Runs the friends map screen. onCreateView builds the view binding by hand, creates the static
 * MapController that observers and runnables in this package also read, and subscribes the
 * fragment to the event bus, whose events onEvent turns into map, pager and network actions.
 * initData must run after onCreateView because it reads binding and mapController: it sets up the
 * map, starts four independent loads, a 2-second sync timer, a GPS settings observer and the
 * permission check that ends in starting the foreground location service. showPages swaps a
 * ViewPager of per-friend pages in and out, and onDestroy stops the timer, leaves the bus and
 * stops the service.
 */
package app.friends;

import app.location.LocationGrantCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import app.statusbar.StatusBarUtils;
import pub.devrel.easypermissions.EasyPermissions;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MyLocationStyle;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.bean.CreateLocationRQ;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.location.BlackHoleData;
import com.caltarel.remind.bean.location.LocationInfo;
import com.caltarel.remind.bean.location.LocationSetting;
import com.caltarel.remind.bean.location.LocationShareData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.LocationPermissionPopup;
import com.caltarel.remind.popup.LocationShareSelectPopup;
import com.caltarel.remind.service.ForegroundService;
import com.caltarel.remind.view.NonSwipeableViewPager;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.UnderlineTextView;
import com.caltarel.remind.view.banner.ScaleInTransformer;
import com.caltarel.remind.view.dialog.BackgroundRunPermissionDialog;
import com.caltarel.remind.view.map.MapAvatarView;

import app.anim.AnimationUtils2;
import app.common.AppContext;
import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import app.friend.MarkerInfoWindowAdapter;
import app.friend.emoji.FriendEmojiFragment;
import app.geo.CoordinateConverter;
import app.log.Logger;
import app.map.CameraChangeListener;
import app.map.DelayedMapInit;
import app.map.MapController;
import app.map.MapLoadedListener;
import app.map.MapTouchListener;
import app.map.MemberMarker;
import app.map.cluster.ClusterItem;
import app.map.cluster.ClusterManager;
import app.ui.binding.MapMainBinding;
import app.ui.binding.PanelBinding;
import app.util.AppUtils;
import app.util.BackgroundRunChecker;
import app.util.PrefUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered with EventBusHelper at the end of onCreateView and removed in onDestroy, so onEvent
 * only fires between those two calls.
 */
public class LocationShareFragment extends BaseFragment implements EventSubscriber {
    /**
     * Static and shared with the package's observers and runnables; each onCreateView replaces it
     * with a new controller, so the most recently built view owns it.
     */
    public static MapController mapController;
    /**
     * Only fine location is required; the same array gates the permission sheet in
     * checkLocationPermission, startLocationService and onHiddenChanged.
     */
    public String[] permissions = {  Manifest.permission.ACCESS_FINE_LOCATION};


    /**
     * Runs PeriodicSyncTask on the Timer's own background thread every 2000 ms after a 2000 ms
     * delay; cancelled in onDestroy.
     */
    public Timer refreshTimer;

    /**
     * Created lazily by startLocationService and kept for reuse; onResume advances its current
     * step when the user comes back from a settings screen.
     */
    public BackgroundRunPermissionDialog backgroundDialog;
    /**
     * Registered in onCreate, as the activity-result API requires during creation; its result goes
     * through LocationGrantCallback to startLocationService.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Assigned only in onCreateView; every other method assumes it is already set.
     */
    public MapMainBinding binding;
    /**
     * Becomes true after the first successful friend-location load and nothing in this class
     * clears it, so from then on every onResume reloads shares and locations.
     */
    public boolean hasPendingRefresh = false;
    /**
     * Raw list of FriendEmojiFragment pages that backs the pager adapter; showPages clears and
     * rebuilds it on each call.
     */
    public ArrayList fragments = new ArrayList<>();
    /**
     * Set by event 68. Besides gating pager swipes, it picks the avatar animation timing in event
     * 71: 600 ms with a 300 ms scale delay when true, 500 ms with no delay when false.
     */
    public boolean swipeEnabled = true;
    /**
     * Lets the GPS observer restart the foreground service only the first time it sees GPS
     * enabled; later toggles are ignored.
     */
    public boolean gpsPromptPending = true;
    /**
     * Registered in initData and unregistered in onDestroyView.
     */
    private ContentObserver gpsObserver;

    public boolean hidden = false;

    /**
     * Dispatches on the event id. Cases 54, 71, 70/100, 56 and 18 hop to the UI thread with
     * runOnUiThread; the rest act on whatever thread the bus calls from.
     */
    @Override
    public void onEvent(EventData eventData) {

        switch (eventData.getEventId()) {
            case 20://更新位置共享设置
                loadLocationSetting();
                break;
            // Both ids reload every friend location; only 49 also reloads the friend list.
            case 49:
            case 57:
                loadAllFriendLocations();
                if (eventData.getEventId()==49){
                    loadFriendList();
                }
                break;
            case 96://地图 展示好友位置 事件
                // The data must be a friend id String. refreshIconAnim is false, so showPages can
                // only select this friend if it is among the map's other members.
                String friendId = (String) eventData.getData();
                mapController.focusMember(friendId);
                showPages(View.VISIBLE, friendId, false);
                break;
            case 54:
                // The reverse geocode runs on a new thread and its result is applied on the UI
                // thread. The zoom band is read from the live camera when the result arrives, not
                // from this event's position.
                CameraPosition cameraPosition = (CameraPosition) eventData.getData();
                binding.tabText.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Address address = AppUtils.getAddress(getActivity(), cameraPosition.target.latitude, cameraPosition.target.longitude);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (address != null) {
                                        AMap map = mapController.aMap;
                                        String cityName = address.getLocality();
                                        String areaName = address.getSubLocality();
                                        String name = "";
                                        // Worked bands: zoom 5 shows the country name, 8 the
                                        // locality, 12 the sub-locality; below 4 name stays empty
                                        // and the label is cleared.
                                        float zoom = map.getCameraPosition().zoom;
                                        if (zoom >= 4 && zoom < 7) {
                                            name = address.getCountryName();
                                        } else if (zoom >= 7 && zoom < 10) {
                                            name = cityName;
                                        } else if (zoom >= 10) {
                                            name = areaName;
                                        }
                                        binding.tabText.setUnderLineText(!TextUtils.isEmpty(name) ? (name) : "");
                                    }

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case 71://播放头像爆炸动画
                // The data must be an ImageView. A copy of its drawable is placed in the toolbar
                // at the avatar's on-screen position, flies to the screen centre while pulsing to
                // 1.8x, then fades and is removed.
                ImageView avatar = (ImageView) eventData.getData();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        View vp = LayoutInflater.from(getActivity()).inflate(R.layout.image_emoji_layout,null);
                        ImageView vp_image = (ImageView) vp.findViewById(R.id.emojiView);
                        vp_image.setImageDrawable(avatar.getDrawable());
                        int[] location = new int[2];
                        avatar.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        binding.toolbar.addView(vp);
                        // -2 is WRAP_CONTENT; the margins reuse the avatar's on-screen
                        // coordinates.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                        params.leftMargin = x;
                        params.topMargin = y;
                        vp.setLayoutParams(params);

                        //得到屏幕的宽和高并且求得它们的中心点
                        DisplayMetrics dm = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int widthPixels = dm.widthPixels;
                        int heightPixels = dm.heightPixels;

                        //计算得到x轴和y轴的偏差值
                        int xOffsetInValue = widthPixels / 2 - x - (int) (avatar.getWidth() / 2);
                        int yOffsetInValue = y - heightPixels / 2 + (int) (avatar.getHeight() / 2);
                        int addHeight = dp2px(80);
                        int offsetY = yOffsetInValue + addHeight;

                        // 创建XY轴的动画，假定偏差值位于X轴上的右方，因此X轴 从0变到xOffsetInValue，同时Y轴从0变到-yOffsetInValue

                        long duration = swipeEnabled ? 600 : 500;
                        ObjectAnimator translationX = ObjectAnimator.ofFloat(vp, "translationX",
                                0, xOffsetInValue);
                        ObjectAnimator translationY = ObjectAnimator.ofFloat(vp, "translationY",
                                0, -offsetY);
                        translationX.setDuration(duration);
                        translationY.setDuration(duration);

                        // 创建尺寸宽和高的动画
                        ObjectAnimator scaleGrowX = ObjectAnimator.ofFloat(vp,
                                "scaleX", 1, 1.8f,1);
                        ObjectAnimator scaleGrowY = ObjectAnimator.ofFloat(vp,
                                "scaleY", 1, 1.8f,1);
                        // Both scale delays resolve to the same value, 300 ms when swipeEnabled
                        // and 0 otherwise.
                        scaleGrowX.setStartDelay(swipeEnabled ? 300:0);
                        scaleGrowY.setStartDelay(!swipeEnabled ? 0:300);
                        scaleGrowX.setDuration(duration);
                        scaleGrowY.setDuration(duration);

                        // 创建透明动画
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(vp,"alpha", 1, 0);
                        // Half-length fade, e.g. 300 ms when the move takes 600 ms.
                        alpha.setDuration(duration / 2);

                        // 创建组合动画，并执行
                        AnimatorSet animSet = new AnimatorSet();
                        animSet.play(translationX).with(translationY).with(scaleGrowX)
                                .with(scaleGrowY);
                        // The fade starts when translationY ends. With swipeEnabled, the move ends
                        // at 600 ms, the delayed scale and the fade both end at 900 ms; otherwise
                        // the move and scale end at 500 ms and the fade at 750 ms.
                        animSet.play(alpha).after(translationY);
                        animSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Removing the temporary view at the end keeps repeated events
                                // from piling copies into the toolbar.
                                binding.toolbar.removeView(vp);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                        animSet.start();
                    }
                });
                break;
            case 65://选择了地图图层
                // The data must be an int map type. It is saved under mapModeKey so it persists,
                // and also copied into RemindUtils.pendingCount before applyMapType runs.
                int mapType = (int) eventData.getData();
                PrefUtils.putInt(getActivity(), RemindUtils.mapModeKey, mapType);
                RemindUtils.pendingCount = mapType;
                mapController.applyMapType();
                break;
            case 73:
                // Forwards the MotionEvent to the active map view: mapMode 1 uses mapView, any
                // other mode googleMapView.
                MotionEvent motionEvent = (MotionEvent) eventData.getData();
                if (mapController.mapMode==1){
                    mapController.mapView.dispatchTouchEvent(motionEvent);
                }else {
                    mapController.googleMapView.dispatchTouchEvent(motionEvent);
                }
                break;
            case 25://更新位置
                // A plain Location is converted with CoordinateConverter when the aMap exists;
                // lastLocation is built from it on first use, then its coordinates are overwritten
                // and the camera zooms on every fix. Without an aMap the raw fix goes to
                // deviceLocation, and the camera zooms only on the first one.
                if (!(eventData.getData() instanceof AMapLocation)){
                    Location location = (Location) eventData.getData();
                    if (mapController.aMap!=null){
                        double[] result = CoordinateConverter.convert(location.getLatitude(), location.getLongitude());
                        if (mapController.lastLocation==null){
                            mapController.lastLocation  = new AMapLocation(location);
                        }
                        mapController.lastLocation.setLatitude(result[0]);
                        mapController.lastLocation.setLongitude(result[1]);
                        mapController.zoomToLocation(false);
                    }else {
                        if (mapController.deviceLocation==null){
                            mapController.deviceLocation = location;
                            mapController.zoomToLocation(false);
                        }else {
                            mapController.deviceLocation = location;
                        }
                    }
                }
                // An AMapLocation is stored unchanged with no conversion. Every branch then ends
                // in reportLocation.
                if (eventData.getData() instanceof AMapLocation) {
                    mapController.lastLocation = (AMapLocation) eventData.getData();
                }
                mapController.reportLocation();
                break;
            case 70:
            case 100:
                // The data must be an id String. The logged-in user's own id is skipped, so no
                // page opens for self. Event 100 passes refreshIconAnim true, which makes
                // showPages append and select a page for this id.
                String email = (String) eventData.getData();
                if (!email.equals(RemindUtils.currentLogin.getId())) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPages(View.VISIBLE,email,eventData.getEventId()==100);
                         }
                    });
                }
                break;
            case 56://移除头像
                String email1 = (String) eventData.getData();
                // Removing the marker on the UI thread keeps the cluster list change off the bus
                // thread.
                getActivity().runOnUiThread(new RemoveAvatarRunnable(email1));
                break;
            case 2://加入共享组 事件
                // The contact picker posts event 2 while it is still on top: the screen under it
                // is the one that opened it.
                Activity activity = AppContext.activityStack.get(AppContext.activityStack.size() - 2);
                // Sharing only starts when the screen under the picker is MainActivity and no
                // location request is in flight. An empty selection returns straight away, before
                // anything is logged or shown.
                if (activity.getClass()==MainActivity.class && !RemindUtils.isLocationRequesting){
                    ArrayList<FriendInfo> friends = (ArrayList<FriendInfo>) eventData.getData();
                    if (friends.size() == 0) {
                        return;
                    }
                    logPoint(RemindUtils.eventCode3);
                    showLoading("");
                    ArrayList<String> emails = new ArrayList<>();
                    CreateLocationRQ requestData = new CreateLocationRQ();
                    for (FriendInfo friendInfo : friends) {
                        emails.add(friendInfo.getFriendId());
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the ids with commas, e.g. ["a", "b", "c"] becomes "a,b,c".
                    for (Iterator<String> iterator = emails.iterator(); iterator.hasNext(); ) {
                        String item = (String) iterator.next();
                        stringBuilder.append(item);
                        if (iterator.hasNext()) {
                            stringBuilder.append(",");
                        }
                    }
                    requestData.setContent(stringBuilder.toString());
                    requestData.setDuration(24 * 60);
                    // The sign is computed after content and duration are set, so it is built from
                    // the final request.
                    requestData.setSign(RemindUtils.generateSign(requestData));
                    RetrofitApiFactory.createApi(BaseApi.class).createLocationShare(requestData)
                            .compose(RxUtils.rxSchedulerHelper())
                            .compose(RxUtils.handleResult())
                            .compose(bindToLifecycle())
                            .subscribe(new LocationShareObserver(this));
                }
                break;
            case 18:
                // The data must be a LocationInfo; ShowLocationRunnable hands it to the map
                // controller on the UI thread.
                LocationInfo locationInfo = (LocationInfo) eventData.getData();
                getActivity().runOnUiThread(new ShowLocationRunnable(locationInfo));
                break;
            case 22:
                // Fetches one friend's location by id with a loading indicator;
                // FriendLocationObserver receives the id along with the result.
                String emailUsername = (String) eventData.getData();
                showLoading("");
                ListRQ rqData = new ListRQ();
                rqData.setFriendId(emailUsername);
                ((BaseApi) RxUtils.getApi(rqData, BaseApi.class)).getFriendLocation(rqData).compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .compose(bindToLifecycle())
                        .subscribe(new FriendLocationObserver(this, emailUsername));
                break;
            case 33:
                // Sends an activation request for the given friend id. SilentObserver handles the
                // result, and no loading indicator is shown.
                String email2 = (String) eventData.getData();
                ListRQ inactivationQuote = new ListRQ();
                inactivationQuote.setFriendId(email2);
                ((BaseApi) RxUtils.getApi(inactivationQuote, BaseApi.class)).friendLocationActivation(inactivationQuote).compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .compose(bindToLifecycle())
                        .subscribe(new SilentObserver());
                break;
            case 68:
                // Stores the flag so event 82 and the avatar animation can read it later.
                swipeEnabled = (boolean) eventData.getData();
                binding.pager.setSwipeEnabled(swipeEnabled);
                break;
            case 79:
                loadBlackHoles();
                break;
            case 80:
                ((Boolean) eventData.getData()).booleanValue();
                break;
            case 82:
                // The lock only applies while swipeEnabled is true. For example, swipeEnabled true
                // and lock false disables swiping; with swipeEnabled false the event is ignored,
                // so event 68's setting stays.
                boolean lock = (boolean) eventData.getData();
                if (swipeEnabled){
                    binding.pager.setSwipeEnabled((swipeEnabled&&lock) ? true : false);
                }
                break;
            case 69://选择分享人或组
                // Returns the map to its overview: the pages are hidden, clustering is re-enabled
                // and refreshed if it was off, the highlighted avatar is cleared and every avatar
                // view is shown again.
                showPages(View.GONE, null,false);
                ClusterManager clusterManager = mapController.clusterLayer;
                // Locks the cluster manager while its flags, selection and avatar list are read
                // and changed.
                synchronized (clusterManager) {
                    if (clusterManager.clusteringDisabled) {
                        clusterManager.clusteringDisabled = false;
                        clusterManager.refreshClusters(true);
                    }
                    MapAvatarView focusedAvatar = clusterManager.selectedView;
                    if (focusedAvatar != null) {
                        focusedAvatar.setHighlighted(false);
                        clusterManager.selectedView = null;
                    }
                    try {
                        // Iterates a snapshot copy of avatarViews, so showing avatars does not
                        // walk the live list.
                        ListIterator avatarIterator = new CopyOnWriteArrayList<>(clusterManager.avatarViews).listIterator();
                        while (avatarIterator.hasNext()) {
                            ((MapAvatarView) avatarIterator.next()).setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.map_main;
    }


    @Override
    public void initData() {

        StatusBarUtils.setTransparent(getActivity());
        StatusBarUtils.setLightStatusBar(getActivity().getWindow(), true);
        // The bar is padded for the transparent status bar, and the avatar and tab label below are
        // pushed down by the status bar height.
        StatusBarUtils.setStatusBarPadding(getActivity(), binding.filterBar);
        RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) binding.avatarImage.getLayoutParams();
        int addHeight = getStatusBarHeight(getActivity());
        // Worked example: a 72 px status bar at density 3 gives a top margin of 72 + 60 = 132 px
        // for the avatar, and 72 + 36 = 108 px for the tab label below.
        avatarParams.setMargins(0, addHeight + dp2px(20), dp2px(23), 0);
        binding.avatarImage.setLayoutParams(avatarParams);
        RelativeLayout.LayoutParams shareParams = (RelativeLayout.LayoutParams) binding.shareImage.getLayoutParams();
        shareParams.setMargins(0, dp2px(10), dp2px(23), 0);
        binding.shareImage.setLayoutParams(shareParams);
        RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) binding.tabText.getLayoutParams();
        int addHeight2 = getStatusBarHeight(getActivity());
        searchParams.setMargins(dp2px(18), addHeight2 + dp2px(12), 0, 0);
        binding.tabText.setLayoutParams(searchParams);

        // Keeps three pages on each side of the current one alive, so nearby friend pages are not
        // rebuilt while swiping.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setPageTransformer(false, new ScaleInTransformer());
        binding.avatarImage.setOnClickListener(new ToggleTagClick(this));
        binding.shareImage.setOnClickListener(new LocationSettingClick(this));
        binding.sheetLayout.setOnClickListener(new ReloadClick(this));
        binding.closeImage.setOnTouchListener(new FilterTouchListener(this));
        binding.backImage.setOnTouchListener(new LocationTouchListener(this));
        binding.moreImage.setOnClickListener(new HomeToggleClickListener(this));
        binding.topBar.setOnClickListener(new HideViewClickListener(this));
        binding.cardLayout.setOnClickListener(new AddFriendClickListener2(this));
        // The marquee only scrolls when the text is single-line and selected; the focus flags keep
        // it running.
        binding.hintText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        binding.hintText.setSingleLine(true);
        binding.hintText.setSelected(true);
        binding.hintText.setFocusable(true);
        binding.hintText.setFocusableInTouchMode(true);

        // 初始化地图
        MapController controller = mapController;
        // This check only informs: a short toast is shown when the GPS provider is off, and setup
        // continues either way.
        if (!((LocationManager) controller.activity.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // GPS未开启提示
            Toast.makeText(controller.activity, 2131820569, Toast.LENGTH_SHORT).show();
        }
        // Only mapMode 1 sets up aMap, its listeners and the cluster layer here; other modes skip
        // this block.
        if (controller.mapMode == 1) {
            // Reuses an existing aMap instead of asking the view again.
            if (controller.aMap == null) {
                controller.aMap = controller.mapView.getMap();
            }
            // Handler() binds to the calling thread's looper; it runs DelayedMapInit 300 ms later.
            controller.handler = new Handler();
            // chinaLocale picks "zh_cn"; any other locale gets "en".
            controller.aMap.setMapLanguage(controller.chinaLocale ? "zh_cn" : "en");
            controller.aMap.setRenderFps(60);
            controller.locationStyle = new MyLocationStyle();
            controller.locationStyle.myLocationType(0);
            controller.aMap.setMyLocationStyle(controller.locationStyle);
            controller.aMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(controller.activity));
            controller.aMap.getUiSettings().setLogoBottomMargin(200);
            controller.aMap.getUiSettings().setMyLocationButtonEnabled(false);
            controller.aMap.getUiSettings().setRotateGesturesEnabled(false);
            controller.aMap.getUiSettings().setScaleControlsEnabled(false);
            controller.aMap.getUiSettings().setZoomControlsEnabled(false);
            controller.aMap.moveCamera(CameraUpdateFactory.zoomTo(controller.zoomLevel));
            controller.aMap.getUiSettings().setScrollGesturesEnabled(controller.scrollEnabled);
            controller.aMap.setMyLocationEnabled(false);
            controller.aMap.setOnMapLoadedListener(new MapLoadedListener(controller));
            controller.aMap.setOnMapTouchListener(new MapTouchListener(controller));
            controller.handler.postDelayed(new DelayedMapInit(controller), 300L);
            controller.aMap.setOnCameraChangeListener(new CameraChangeListener(controller));
            controller.applyMapType();
            // The icon size is given in dp and converted to pixels for the cluster manager.
            controller.clusterLayer = new ClusterManager(controller.activity, controller.aMap, controller.mapView,
                    dp2px(controller.iconSize));
        }
        // These four loads run independently, and their results may arrive in any order.
        loadLocationSetting();
        loadLocationShares(false);
        loadBlackHoles();
        loadFriendList();
        // Friend locations need a ready map. Otherwise a RefreshRunnable is posted for 500 ms
        // later, and loadAllFriendLocations itself also returns early until the map is ready.
        if (mapController.isMapReady()){
            loadAllFriendLocations();
        }else {
            getHandler().postDelayed(new RefreshRunnable(this),500);
        }

        // 初始化定时器
        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new PeriodicSyncTask(this), 2000, 2000);

        // 监听GPS开关
        final LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // With a null handler, onChange arrives on a background thread. Only the first time GPS is
        // seen enabled does it restart the foreground service, because gpsPromptPending is then
        // cleared.
        gpsObserver = new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange) {
                        super.onChange(selfChange);
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            if (gpsPromptPending) {
                                gpsPromptPending = false;
                                RemindUtils.restartForegroundService(getActivity(), true);
                            }
                        }
                    }
                };
        getActivity().getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED),
                false, gpsObserver
        );
        // The permission check runs last, after the observer is registered.
        checkLocationPermission();
    }


    /**
     * 获取好友最后位置信息(所有)
     */
    public void loadAllFriendLocations() {
        // Returns without a request while the map is not ready, so callers can call it freely.
        if (!mapController.isMapReady()) return;
        ListRQ rqData = new ListRQ();
        // The sign is computed after downloadType is set, so it covers the final request.
        rqData.setDownloadType(1);
        rqData.setSign(RemindUtils.generateSign(rqData));
        RetrofitApiFactory.createApi(BaseApi.class).getMapAllFriendLocation(rqData)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<LocationInfo>>() {
                    @Override
                    public void onNext(List<LocationInfo> locationInfos) {
                        // On success the pending-refresh flag is set and the list goes to
                        // LocationUploadRunnable on the UI thread. On error the flag is left
                        // unchanged.
                        hasPendingRefresh = true;
                        getActivity().runOnUiThread(new LocationUploadRunnable(locationInfos));
                    }

                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }
                });
    }
    public void loadBlackHoles() {

        // The request carries only a sign; BlackHoleListObserver redraws the circles from the
        // reply.
        BlackHoleData blackHoleData = new BlackHoleData();
        blackHoleData.setSign(RemindUtils.generateSign(blackHoleData));
        RetrofitApiFactory.createApi(BaseApi.class).getBlackHoleList(blackHoleData)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BlackHoleListObserver());

    }

    public void loadFriendList() {
        ListRQ listRQ = new ListRQ();
        ((BaseApi) RxUtils.getApi(listRQ, BaseApi.class)).friendList(listRQ).compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<FriendInfo>>() {
                    // The loading indicator is dismissed and the message toasted even when this
                    // call did not show one.
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(List<FriendInfo> friendInfos) {
                        // An empty friend list slides cardLayout in with a 300 ms enter animation;
                        // any friend hides it.
                        if (friendInfos.size() == 0) {
                            binding.cardLayout.startAnimation(AnimationUtils2.enterAnimation(300));
                            binding.cardLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.cardLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * With show true, this call shows and dismisses the loading indicator and then opens either
     * the contact picker or the share popup; with false it only refreshes the badge and event 59.
     */
    public void loadLocationShares(boolean show) {
        if (show) {
            showLoading("");
        }
        ListRQ listRQ = new ListRQ();
        ((BaseApi) RxUtils.getApi(listRQ, BaseApi.class)).getLocationShareList(listRQ)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<LocationShareData>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (show) {
                            dismissLoading();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<LocationShareData> locationShareData) {
                        int shareSize = 0;
                        if (locationShareData.size() > 0) {
                            // Only entries with isJoin equal to 1 count. For example, three shares
                            // of which two have isJoin 1 set the badge to "2" and make it visible;
                            // zero joined shares leave it invisible.
                            for (LocationShareData item : locationShareData) {
                                if (item.getIsJoin().intValue() == 1) {
                                    shareSize++;
                                }
                            }
                            ((TextView) binding.contentBinding.layout).setText(String.valueOf(shareSize));
                            ((RoundLayout) binding.contentBinding.content).setVisibility(shareSize > 0 ? View.VISIBLE : View.INVISIBLE);
                            // Event 59 carries the joined count, which is 0 when the list is
                            // empty.
                            new EventBusHelper().dispatch(new EventData(59, shareSize));
                        } else {
                            ((RoundLayout) binding.contentBinding.content).setVisibility(View.INVISIBLE);
                            new EventBusHelper().dispatch(new EventData(59, 0));
                        }
                        if (show) {
                            dismissLoading();
                            // An empty list opens the contact picker so a share can be created.
                            // Otherwise the list is shown in a popup above the badge, shifted 10
                            // dp, with a shadowed background.
                            if (locationShareData.size() == 0) {
                                startActivity(new Intent(getActivity(), SelectContactActivity.class));
                            } else {
                                getActivity();
                                PopupInfo options = new PopupInfo();
                                options.hasShadowBg = Boolean.valueOf(true);
                                options.offsetX = (dp2px(10));
                                options.popupPosition = (PopupPosition.Top);
                                options.popupAnimation = PopupAnimation.ScrollAlphaFromBottom;
                                options.atView = ((RoundLayout) binding.contentBinding.content);
                                BasePopupView popupView = new LocationShareSelectPopup(getActivity(), locationShareData);
                                popupView.popupInfo = options;
                                popupView.show();
                            }
                        }
                    }
                });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new LocationGrantCallback(this::startLocationService));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.map_main, container,false);
        int i=R.id.topBar;
        View topBar=ViewBindings.findChildViewById(view, i);
        if (topBar!=null){
            i=R.id.avatar_image;
            ImageView imageView=(ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView!=null){
                i=R.id.back_image;
                ImageView backImage=(ImageView) ViewBindings.findChildViewById(view, i);
                if (backImage!=null){
                    i=R.id.share_image;
                    ImageView shareImage=(ImageView) ViewBindings.findChildViewById(view, i);
                    if (shareImage!=null){
                        i=R.id.more_image;
                        ImageView moreImage=(ImageView) ViewBindings.findChildViewById(view, i);
                        if (moreImage!=null){
                            i=R.id.close_image;
                            ImageView closeImage=(ImageView) ViewBindings.findChildViewById(view, i);
                            if (closeImage!=null){
                                i=R.id.toolbar;
                                RelativeLayout toolbar=(RelativeLayout) ViewBindings.findChildViewById(view, i);
                                if (toolbar!=null){
                                    i=R.id.pager;
                                    NonSwipeableViewPager pager=(NonSwipeableViewPager) ViewBindings.findChildViewById(view, i);
                                    if (pager!=null){
                                        i=R.id.locate_image;
                                        ImageView locateImage=(ImageView) ViewBindings.findChildViewById(view, i);
                                        if (locateImage!=null){
                                            i=R.id.avatar_container;
                                            MapAvatarView avatarContainer=(MapAvatarView) ViewBindings.findChildViewById(view, i);
                                            if (avatarContainer!=null){
                                                // The inflated root must be a LinearLayout.
                                                // R.id.rootLayout below is only checked for
                                                // presence, while the binding's root is this view.
                                                LinearLayout rootLayout=(LinearLayout)view;
                                                i=R.id.bottom_panel;
                                                RelativeLayout bottomPanel=(RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                if (bottomPanel!=null){
                                                    i=R.id.panel_layout;
                                                    View panelLayout=ViewBindings.findChildViewById(view, i);
                                                    if (panelLayout!=null){
                                                        // content_view is looked up inside panel_layout, and
                                                        // a missing one throws here under its own name, not
                                                        // through i.
                                                        TextView contentView=(TextView) ViewBindings.findChildViewById(panelLayout, R.id.content_view);
                                                        if ( contentView==null){
                                                            String resName=panelLayout.getResources().getResourceName(R.id.content_view);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(resName));
                                                        }
                                                        RoundLayout rl=(RoundLayout)panelLayout;
                                                        PanelBinding panelBinding=new PanelBinding(rl,contentView,rl,2);
                                                        i=R.id.rootLayout;
                                                        if (ViewBindings.findChildViewById(view, i)!=null){
                                                            i=R.id.sheet_layout;
                                                            LinearLayout sheetLayout=(LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (sheetLayout!=null){
                                                                i=R.id.card_layout;
                                                                RoundLayout cardLayout=(RoundLayout) ViewBindings.findChildViewById(view, i);
                                                                if (cardLayout!=null){
                                                                    i=R.id.search_bar;
                                                                    RelativeLayout searchBar=(RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (searchBar!=null){
                                                                        i=R.id.hint_text;
                                                                        TextView hintText=(TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (hintText!=null){
                                                                            i=R.id.top;
                                                                            RelativeLayout panelContainer=(RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (panelContainer!=null){
                                                                                i=R.id.tab_text;
                                                                                UnderlineTextView tabText=(UnderlineTextView) ViewBindings.findChildViewById(view, i);
                                                                                if (tabText!=null){
                                                                                    binding = new MapMainBinding(
                                                                                            rootLayout,
                                                                                            topBar,
                                                                                            imageView,
                                                                                            backImage,
                                                                                            shareImage,
                                                                                            moreImage,
                                                                                            closeImage,
                                                                                            toolbar,
                                                                                            pager,
                                                                                            locateImage,
                                                                                            avatarContainer,
                                                                                            bottomPanel,
                                                                                            panelBinding,
                                                                                            sheetLayout,
                                                                                            cardLayout,
                                                                                            searchBar,
                                                                                            hintText,
                                                                                            panelContainer,
                                                                                            tabText
                                                                                    );
                                                                                    mapController = new MapController(getActivity(), false);
                                                                                    // Inserting at index 0 puts the map first among
                                                                                    // searchBar's children, so the other children draw
                                                                                    // above it.
                                                                                    binding.searchBar.addView(mapController.createMapView(getActivity(), savedInstanceState), 0);
                                                                                    new EventBusHelper().addListener(this);
                                                                                    return binding.rootLayout;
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
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's id.
        String resName=view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public void onDestroyView() {
        if (gpsObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(gpsObserver);
            // Nulling the field keeps a second onDestroyView from unregistering the observer
            // again.
            gpsObserver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapController.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        new EventBusHelper().removeListener(this);
        Intent intent = new Intent(getActivity(), ForegroundService.class);
        getActivity().stopService(intent);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (hidden) {
            onPause();
        } else {
            onResume();
            if (binding.sheetLayout.getVisibility() == View.VISIBLE) {
                if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
                    binding.sheetLayout.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mapController.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-advances the background-run dialog when the user returns: a dialog with no steps is
        // dismissed; the step with ordinal 0 passes once dialog.permissions are held, and ordinal
        // 1 once the app ignores battery optimizations; other ordinals wait.
        if (backgroundDialog!= null&&backgroundDialog.isShowing()){
            BackgroundRunPermissionDialog dialog = backgroundDialog;
            if (dialog.steps.size()==0){
                dialog.dismiss();
            } else {
                switch (((BackgroundRunPermissionDialog.PermissionStep) dialog.steps.get(dialog.stepIndex)).ordinal()) {
                    case 0:
                        if (EasyPermissions.hasPermissions(dialog.activity,dialog.permissions)){
                            ((RoundLayout) dialog.binding.nextButton).performClick();
                        }
                        break;
                    case 1:
                        if (BackgroundRunChecker.isIgnoringBatteryOptimizations(dialog.activity)) {
                            ((RoundLayout) dialog.binding.nextButton).performClick();
                        }
                        break;
                }
            }
        }
        if (mapController != null) {
            mapController.onResume();
        }
        // After the first successful location load, each resume reloads shares and friend
        // locations 500 ms later.
        if (hasPendingRefresh) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadLocationShares(false);
                    loadAllFriendLocations();
                }
            },500);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //状态保存。
        mapController.onSaveInstanceState(outState);
    }

    /**
     * 获取共享位置设置
     */
    public void loadLocationSetting() {
        RetrofitApiFactory.createApi(BaseApi.class).getLocationSettingInfo().compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<LocationSetting>() {
                    @Override
                    public void onNext(LocationSetting d) {
                        if (d != null) {
                            RemindUtils.instance.locationSetting = d;
                            PrefUtils.putBoolean(getContext(), RemindUtils.visibleModeKey, d.getIsStealth() != 0);
                        }

                        new EventBusHelper().dispatch(new EventData(19));
                    }

                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 检查定位权限
     */
    public void checkLocationPermission() {
        // Without permission, the sheet is shown along with a popup that outside touches and the
        // back key cannot close; it launches permissionLauncher with the array it supplies. With
        // permission, the service starts directly.
        if (!EasyPermissions.hasPermissions(getActivity(),permissions) ) {
            binding.sheetLayout.setVisibility(View.VISIBLE);
            AppContext.getCurrentActivity();
            PopupInfo options = new PopupInfo();
            options.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
            options.shadowBgColor = ContextCompat.getColor(getActivity(), R.color.text_color_normal);
            options.isDismissOnTouchOutside= options.isDismissOnBackPressed = Boolean.valueOf(false);
            BasePopupView popupView = new LocationPermissionPopup(AppContext.getCurrentActivity(), new LocationPermissionPopup.PermissionCallback() {
                @Override
                public void requestPermissions(String[] permissions) {
                    permissionLauncher.launch(permissions);
                }
            });
            popupView.popupInfo = options;
            popupView.show();
        } else {
            startLocationService();
        }
    }
    /**
     * Also reached from the grant callback, where permission may still be denied, so permission is
     * checked again before hiding the sheet.
     */
    public void startLocationService() {
        if (EasyPermissions.hasPermissions(getActivity(),  permissions)) {
            binding.sheetLayout.setVisibility(View.GONE);
        }

        try {
            // A running service is restarted, not started a second time. From API 26
            // startForegroundService is used. Failures are only logged, so the rest of the method
            // still runs.
            if (!AppUtils.isServiceRunning(getActivity(), ForegroundService.class.getName())) {
                Intent intent = new Intent(getActivity(), ForegroundService.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 26) {
                    getActivity().startForegroundService(intent);
                } else {
                    getActivity().startService(intent);
                }
            } else {
                RemindUtils.restartForegroundService(getActivity(), true);
            }

        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        // Re-sends the last known fix as event 25, so the map can centre before a new fix arrives.
        if (RemindUtils.lastLocation != null) {
            new EventBusHelper().dispatch(new EventData(25, RemindUtils.lastLocation));
        }
        // backgroundPermissionsKey defaults to true, so the dialog appears until that preference
        // is set false. It is created once and not shown again while it is already showing.
        if (PrefUtils.getBoolean(getActivity(),RemindUtils.backgroundPermissionsKey,true)) {
            if (backgroundDialog == null) {
                backgroundDialog = new BackgroundRunPermissionDialog(getActivity(),permissionLauncher);
            }
            if (!backgroundDialog.isShowing()) {
                backgroundDialog.show();
            }

        }
    }
    public void showPages(int visibility,String email,boolean refreshIconAnim) {
        // Returns early when the pager already has the requested visibility, so repeated show or
        // hide calls are no-ops.
        if (binding.pager.getVisibility() == visibility) return;
        if (email!=null) logPoint(RemindUtils.eventCode4);
        // The avatar image tag must hold an integer String. Event 17 carries true only when hiding
        // with tag "0"; tag "1", or any show call, sends false.
        int isFavorite = Integer.parseInt((String) binding.avatarImage.getTag());
        if (visibility != View.VISIBLE && isFavorite==0) {
            new EventBusHelper().dispatch(new EventData(17, true));
        }else {
            new EventBusHelper().dispatch(new EventData(17, false));
        }
        binding.avatarImage.setVisibility(visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        binding.shareImage.setVisibility(visibility != View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Iterator it = fragments.iterator(); it.hasNext(); ) {
            Fragment item = (Fragment) it.next();
            transaction.remove(item);
        }
        // commitNow removes the old pages at once, before the list is cleared and a new adapter is
        // set.
        transaction.commitNow();
        fragments.clear();
        Integer index = null;
        // Showing requires a non-null email. For members [a, b, c] and email b, index is 1. With
        // refreshIconAnim there is a fourth page for the email, and index becomes 3.
        if (visibility == View.VISIBLE) {
            for (int i = 0; i < mapController.getOtherMembers().size(); i++) {
                ClusterItem clusterItem = (ClusterItem) mapController.getOtherMembers().get(i);
                fragments.add(new FriendEmojiFragment(clusterItem));
                if (email.equals(clusterItem.getUserId())) {
                    index = i;
                }
            }
            if (refreshIconAnim) {
                fragments.add(new FriendEmojiFragment(new MemberMarker(email)));
                index = fragments.size() - 1;
            }
        }
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page focuses that page's member on the map.
                mapController.focusMember(((FriendEmojiFragment)fragments.get(position)).friendSession.getUserId());

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.pager.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {


            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return (Fragment) fragments.get(position);
            }
        });
        if (index != null) {
            binding.pager.setCurrentItem(index);
        }
        Animation animation = null;
        if (visibility == View.VISIBLE) {
            animation = AnimationUtils2.enterAnimation(500);
        } else {
            // Hiding slides the pager down by its own height over 500 ms.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
            animation.setDuration(500);
        }
        binding.pager.startAnimation(animation);
        binding.pager.setVisibility(visibility);

    }
}
