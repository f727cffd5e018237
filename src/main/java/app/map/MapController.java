/*
 * Runs a map screen on either the AMap SDK (mapMode 1) or Google Maps (any other mode), and nearly
 * every method branches on mapMode. createMapView inflates and creates the map view, and setupMap
 * then configures the map, the location client and the touch, camera and long-press listeners.
 * Location fixes flow through updateLocation into markers, camera moves and the MapEventListener
 * callbacks. User positions arrive through handleRemoteLocation, which converts coordinates and
 * then either animates an existing cluster avatar or passes a new MemberMarker to the cluster
 * manager's handler. The host must forward its lifecycle calls, and centerMarker, the two circles
 * and circleOverlays are shared by the radius, circle-selection and marker methods.
 */
package app.map;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;
import com.caltarel.remind.bean.location.LocationInfo;
import com.caltarel.remind.bean.location.LocationShareData;
import com.caltarel.remind.view.map.MapAvatarView;

import app.common.RemindUtils;
import app.map.cluster.ClusterItem;
import app.map.cluster.ClusterManager;
import app.map.cluster.MapCluster;
import app.util.CacheStore;
import avatar.AvatarAnimEndListener;
import avatar.AvatarLeftUpdateListener;
import avatar.AvatarTopUpdateListener;
import avatar.AvatarView;
import app.geo.CoordinateConverter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * All fields are public and changed directly by callers and listeners. mapMode must be settled
 * before createMapView and setupMap, because every later call picks its map object from it.
 */
public final class MapController {

    public Activity activity;
    /**
     * The constructor overwrites this through initLocale. setupMap uses it to choose Chinese or
     * English map labels.
     */
    public boolean chinaLocale = true;

    // ── Views ────────────────────────────────────────────────────────────────
    public MapView          googleMapView;
    /**
     * Besides showing the AMap map, this view is the parent that updateAvatar adds AvatarViews to.
     * Those avatars follow the map only through the layout margins that buildAvatarParams
     * computes.
     */
    public TextureMapView   mapView;
    public GoogleMap googleMap;
    public AMap             aMap;

    // ── Location ─────────────────────────────────────────────────────────────
    public AMapLocationClient        locationClient;
    public MyLocationStyle            locationStyle;
    public FusedLocationProviderClient fusedClient;
    /**
     * Fix from the fused client, read by every Google-mode distance, camera and marker path. It
     * stays null until getLastLocation first succeeds.
     */
    public Location                   deviceLocation;
    /**
     * updateLocation fills this only while it is null, so after the first AMap fix that method
     * never replaces it.
     */
    public AMapLocation lastLocation;
    /**
     * Kept so that onDestroy can unregister the same callback instance from the fused client.
     */
    public LocationResultCallback     locationCallback;

    // ── Search ───────────────────────────────────────────────────────────────
    public GeocodeSearch              geocodeSearch;

    // ── Markers / overlays ───────────────────────────────────────────────────
    public Marker centerMarker;
    /**
     * Together with innerCircle and centerMarker, this describes the overlay being edited now.
     * setCircleSelected either files these into circleOverlays or removes them from the map, and
     * then nulls all three.
     */
    public Circle outerCircle;
    public Circle innerCircle;
    public com.google.android.gms.maps.model.Marker googleMarker;
    /**
     * Keyed by user id, with one AvatarView per user. Each camera change repositions every view so
     * it stays over its coordinate.
     */
    public HashMap<String, AvatarView> avatarViews = new HashMap<>();
    /**
     * Only zoomToFitAll reads this map, and only when no cluster layer exists.
     */
    public HashMap<String, Marker> markers = new HashMap<>();
    /**
     * Overlays kept after editing, each tagged with an id that may be null. clearCircles and
     * setCircleSelected look them up with Objects.equals, so a null id matches only a null id.
     */
    public ArrayList<CircleOverlay> circleOverlays = new ArrayList<>();

    // ── State flags ──────────────────────────────────────────────────────────
    public boolean  showAvatars = false;
    /**
     * When avatars are off, a true value makes updateLocation draw showLocationMarker. A false
     * value draws the plain center marker instead, unless radius mode is on.
     */
    public boolean useCustomMarker = false;
    /**
     * Enables radius picking: zoom 15, reverse geocoding on long press, and the circle-and-pin
     * overlay drawn by updateRadiusCircle.
     */
    public boolean showRadius = false;
    /**
     * Asks the AMap client for a single fix. In Google mode it lets LocationResultCallback call
     * updateLocation while no address is stored.
     */
    public boolean onceLocation = false;
    /**
     * Gates both startLocation in setupMap and the getLastKnownLocation read in updateLocation.
     */
    public boolean  autoStart = true;
    public boolean scrollEnabled = true;
    public EditText searchInput;


    /**
     * Chooses the colours, text and images in showLocationMarker. Every marker click flips it and
     * redraws the marker.
     */
    public boolean highlighted = true;
    /**
     * onCameraChangeFinish updates this, so later camera moves keep the user's last zoom instead
     * of resetting to 16.
     */
    public float          zoomLevel = 16f;
    public int            mapMode = 1;

    public String         areaName = "";
    public String         address  = "";

    // ── Auxiliary ────────────────────────────────────────────────────────────
    public boolean ready = false;
    /**
     * Created in AMap-mode setupMap. updateLocation and focusMember post delayed tasks to it, and
     * onDestroy clears those tasks before nulling it.
     */
    public Handler   handler;
    public Integer selectedId;
    public int iconSize = 40;

    // ─────────────────────────────────────────────────────────────────────────
    // Listener interface
    // ─────────────────────────────────────────────────────────────────────────

    public interface MapEventListener {
        void onLocationReady();
        void onMapLongPressed();
    }

    public MapEventListener listener;
    /**
     * Holds the clustered member items and their MapAvatarViews. The member-related methods read
     * its items and avatarViews lists.
     */
    public ClusterManager clusterLayer;

    /**
     * Always starts in AMap mode, so the Google branches run only if a caller changes mapMode
     * afterwards. The CacheStore call hands the activity to that singleton.
     */
    public MapController(Activity activity, boolean showAvatars) {
        new Gson();
        initLocale();
        mapMode = 1;
        this.activity = activity;
        this.showAvatars = showAvatars;
        CacheStore.getInstance(activity);
    }

    /**
     * Requires both the active map object and the ready flag, so a created map counts as ready
     * only once the caller sets ready.
     */
    public final boolean isMapReady() {
        return mapMode == 1
                ? (aMap != null && ready)
                : (googleMap != null && ready);
    }

    // ── Member focus ─────────────────────────────────────────────────────────
    public final void focusMember(final String userId) {
        if (clusterLayer == null) return;
        for (int i = 0; i < clusterLayer.items.size(); i++) {
            MemberMarker item = (MemberMarker) clusterLayer.items.get(i);
            if (item.userId.equals(userId)) {
                // Refreshes only on the first switch, so repeated focus calls do not rebuild the
                // clusters again.
                if (!clusterLayer.clusteringDisabled) {
                    clusterLayer.clusteringDisabled = true;
                    clusterLayer.refreshClusters(true);
                }
                // 0.00025 degrees of latitude is roughly 28 m. Aiming the camera that far south
                // puts the member above the screen center; for example, a member at latitude 30.0
                // gives a camera target of 29.99975.
                double offset = 0.00025;
                LatLng bestPosition = new LatLng(item.position.latitude - offset, item.position.longitude);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bestPosition, aMap.getMaxZoomLevel()));
            }
        }
        // Runs 500 ms later, after the cluster refresh above has had time to rebuild avatarViews.
        // selectAvatar is then posted to the UI thread because it touches views.
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                for (final MapAvatarView av : clusterLayer.avatarViews) {
                    // An avatar listing more than one member still stands for a group, so the
                    // member's own item and avatar are searched for. An avatar with a single entry
                    // is matched directly in the else branch.
                    if (av.getAvatarLists().size() > 1) {
                        if (av.getUserIds().contains(userId)) {
                            for (int i = 0; i < clusterLayer.items.size(); i++) {
                                final MemberMarker item = (MemberMarker) clusterLayer.items.get(i);
                                if (item.userId.equals(userId)) {
                                    for (final MapAvatarView av2 : clusterLayer.avatarViews) {
                                        if (av2.getUserIds().equals(userId)) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override public void run() {
                                                    clusterLayer.selectAvatar(
                                                            item.position.latitude, item.position.longitude, av2, false);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    } else if (av.getUserIds().equals(userId)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override public void run() {
                                clusterLayer.selectAvatar(av.getLat(), av.getLng(), av, false);
                            }
                        });
                    }
                }
            }
        }, 500);
    }

    // ── Camera helpers ────────────────────────────────────────────────────────
    public final void moveCameraTo(double latitude, double longitude) {
        if (mapMode == 1) {
            LatLng latLng = new LatLng(latitude, longitude);
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        } else {
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                    new com.google.android.gms.maps.model.LatLng(latitude, longitude), zoomLevel));
        }
    }

    /**
     * In AMap mode this fits the camera around every cluster item, or, without a cluster layer,
     * around every stored marker plus centerMarker. In Google mode it only zooms to the device fix
     * at maximum zoom. Any exception, such as one from a null map or location, is printed and
     * leaves the camera where it was.
     */
    public final void zoomToFitAll() {
        try {
            if (mapMode == 1) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                ArrayList<Marker> markerList = new ArrayList<>();
                if (clusterLayer != null) {
                    for (ClusterItem item : clusterLayer.items) {
                        builder.include(item.getPosition());
                    }
                } else {
                    for (Marker marker : markers.values()) {
                        markerList.add(marker);
                    }
                    if (centerMarker != null) markerList.add(centerMarker);
                    for (Marker marker : markerList) {
                        builder.include(marker.getPosition());
                    }
                }
                LatLngBounds bounds = builder.build();
                // 400 is the padding in pixels kept between the bounds and the map edges.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 400));
            } else {
                googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                        new com.google.android.gms.maps.model.LatLng(deviceLocation.getLatitude(),
                                deviceLocation.getLongitude()),
                        googleMap.getMaxZoomLevel()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ── Circle / marker helpers ───────────────────────────────────────────────
    public final void clearCircles(Integer id) {
        if (id == null) {
            for (CircleOverlay overlay : circleOverlays) {
                if (overlay.marker  != null) overlay.marker.remove();
                if (overlay.outerCircle  != null) overlay.outerCircle.remove();
                if (overlay.innerCircle  != null) overlay.innerCircle.remove();
            }
            circleOverlays.clear();
        } else {
            for (CircleOverlay overlay : circleOverlays) {
                if (Objects.equals(overlay.id, id)) {
                    if (overlay.marker  != null) overlay.marker.remove();
                    if (overlay.outerCircle  != null) overlay.outerCircle.remove();
                    if (overlay.innerCircle  != null) overlay.innerCircle.remove();
                    circleOverlays.remove(overlay);
                    break;
                }
            }
        }
    }

    /**
     * Selecting files the current centerMarker and circles as an overlay under passId, replacing
     * an existing overlay with the same id. Deselecting removes them from the map and drops the
     * overlay stored under selectedId. Both paths then clear the current overlay fields, so the
     * next updateRadiusCircle draws a fresh set. The method returns passId when selecting,
     * selectedId when deselecting, and null when there was no centerMarker.
     */
    public final Integer setCircleSelected(boolean isSelected, Integer passId) {
        if (centerMarker == null) return null;
        if (isSelected) {
            CircleOverlay overlay = new CircleOverlay(centerMarker, outerCircle, innerCircle);
            overlay.id = passId;
            boolean isExist = false;
            for (int i = 0; i < circleOverlays.size(); i++) {
                if (Objects.equals(circleOverlays.get(i).id, passId)) {
                    circleOverlays.set(i, overlay);
                    isExist = true;
                    break;
                }
            }
            if (!isExist) circleOverlays.add(overlay);
        } else {
            if (outerCircle != null) outerCircle.remove();
            if (innerCircle != null) innerCircle.remove();
            if (centerMarker != null) centerMarker.remove();
            // When deselecting, the returned id is selectedId and the passed argument is ignored.
            passId = selectedId;
            if (passId != null) {
                for (CircleOverlay overlay : circleOverlays) {
                    if (Objects.equals(overlay.id, selectedId)) {
                        circleOverlays.remove(overlay);
                        break;
                    }
                }
            }
        }
        outerCircle = null;
        innerCircle = null;
        centerMarker = null;
        selectedId = null;
        return passId;
    }

    // ── Distance calculation ──────────────────────────────────────────────────
    public final String getDistanceText(double latitude, double longitude) {
        String nearby = "附近";
        if (mapMode == 1) {
            if (lastLocation != null) {
                LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                // calculateLineDistance returns metres, so dividing by 1000 gives kilometres.
                double result = AMapUtils.calculateLineDistance(latLng, new LatLng(latitude, longitude))
                        / 1000.0f;
                NumberFormat nf = new DecimalFormat("0.0");
                return result < 0.1
                        ? nearby
                        : nf.format(result) + " 公里";
            }
        } else if (deviceLocation != null) {
            com.google.android.gms.maps.model.LatLng lat1 =
                    new com.google.android.gms.maps.model.LatLng(deviceLocation.getLatitude(),
                            deviceLocation.getLongitude());
            com.google.android.gms.maps.model.LatLng lat2 =
                    new com.google.android.gms.maps.model.LatLng(latitude, longitude);
            float[] results = new float[1];
            // distanceBetween writes the distance in metres into results[0]; the array needs only
            // that one slot.
            Location.distanceBetween(lat1.latitude, lat1.longitude,
                    lat2.latitude, lat2.longitude, results);
            double result = results[0] / 1000.0f;
            NumberFormat nf = new DecimalFormat("0.0");
            return result < 0.1
                    ? nearby
                    : nf.format(result) + " 公里";
        }
        return "Unknown";
    }

    // ── Accessors ─────────────────────────────────────────────────────────────
    public final List<ClusterItem> getOtherMembers() {
        if (clusterLayer == null) return new ArrayList<>();
        ArrayList<ClusterItem> otherMembers = new ArrayList<>();
        for (ClusterItem cluster : clusterLayer.items) {
            if (!cluster.getUserId().equals(RemindUtils.currentLogin.getId())) {
                otherMembers.add(cluster);
            }
        }
        return otherMembers;
    }

    /**
     * Only AMap mode reads the camera target. Google mode returns 0.0 here and in
     * getCameraLongitude.
     */
    public final double getCameraLatitude() {
        return (mapMode == 1) ? mapView.getMap().getCameraPosition().target.latitude : 0.0;
    }

    public final double getCameraLongitude() {
        return (mapMode == 1) ? mapView.getMap().getCameraPosition().target.longitude : 0.0;
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────
    public final void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (mapMode == 1) {
            mapView.onDestroy();
            mapView = null;
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
        } else {
            if (fusedClient != null) {
                // Unregisters the same callback instance that setupMap passed to
                // requestLocationUpdates.
                fusedClient.removeLocationUpdates(locationCallback);
            }
            fusedClient = null;
            googleMapView.onDestroy();
            googleMapView = null;
        }
    }

    /**
     * Switches AMap back to rendering on demand before pausing, undoing the continuous mode that a
     * touch-down turned on.
     */
    public final void onPause() {
        setRenderMode2(false);
        if (mapMode == 1) {
            mapView.onPause();
        } else {
            googleMapView.onPause();
        }
    }

    public final void onResume() {
        if (mapMode == 1) {
            mapView.onResume();
        } else {
            googleMapView.onResume();
        }
    }

    /**
     * The map views store their own camera and state in the bundle. createMapView passes that
     * bundle back to onCreate.
     */
    public final void onSaveInstanceState(Bundle outState) {
        if (mapMode == 1) {
            mapView.onSaveInstanceState(outState);
        } else {
            googleMapView.onSaveInstanceState(outState);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Helpers
    // ─────────────────────────────────────────────────────────────────────────
    public static void updateLocation(MapController c) {
        if (c.mapMode == 1) {
            if (c.lastLocation == null) {
                // Reads getLastKnownLocation rather than the fix handed to the listener. Without
                // autoStart or a client, lastLocation stays null and nothing below runs.
                if (c.autoStart && c.locationClient != null)
                    c.lastLocation = c.locationClient.getLastKnownLocation();
                if (c.lastLocation != null) {
                    c.areaName = c.lastLocation.getAoiName();
                    c.address = c.lastLocation.getAddress();
                    // Posts DeleteClickListener, built with this controller, to run 500 ms later.
                    // The handler exists here because setupMap creates it in AMap mode.
                    c.handler.postDelayed(new DeleteClickListener(c), 500);
                    if (!c.showAvatars) {
                        // The choice of marker applies only without avatars. A custom marker wins;
                        // otherwise the center marker is drawn unless radius mode is on.
                        if (c.useCustomMarker) {
                            c.showLocationMarker(
                                    c.lastLocation.getLatitude(),
                                    c.lastLocation.getLongitude());
                        } else if (!c.showRadius) {
                            c.showCenterMarker(c.lastLocation.getLatitude(),
                                    c.lastLocation.getLongitude(), 2131493124);
                        }
                    }
                    c.aMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(c.lastLocation.getLatitude(),
                                            c.lastLocation.getLongitude()), c.zoomLevel));
                    if (c.listener != null) c.listener.onLocationReady();
                }
            }
        } else {
            // fusedClient must already be set, which happens in setupMap's Google branch. The
            // success listener ignores a null location, so no marker or callback follows then.
            c.fusedClient.getLastLocation().addOnSuccessListener(location -> {
                if (location != null) {
                    c.deviceLocation = location;
                    if (!c.showAvatars) {
                        c.showCenterMarker(location.getLatitude(), location.getLongitude(), 2131493121);
                    }
                    if (c.listener != null) c.listener.onLocationReady();
                }
            });
        }
    }

    /**
     * Ignores the delivered result and only calls updateLocation. It does so only while
     * onceLocation is set and address is still empty; Google-mode code never fills address, so in
     * that mode only onceLocation decides.
     */
    private class LocationResultCallback extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if (onceLocation && address.isEmpty()) {
                updateLocation(MapController.this);
            }
        }
    }

    /**
     * In AMap mode this refreshes area and address from lastLocation, then wraps the user's own
     * fix as a LocationInfo and passes it through handleRemoteLocation, so it is drawn like a
     * member. In Google mode it only moves the marker. If lastLocation is null, the exception is
     * caught and printed and the listener is not called.
     */
    public final void reportLocation() {
        try {
            if (mapMode == 1) {
                areaName = lastLocation.getAoiName();
                address = lastLocation.getAddress();
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setUserId(RemindUtils.currentLogin.getId());
                LocationInfo.Data locationData = new LocationInfo.Data();
                locationData.setLat(lastLocation.getLatitude());
                locationData.setLng(lastLocation.getLongitude());
                locationInfo.setData(locationData);
                handleRemoteLocation(locationInfo);
                if (listener != null) listener.onLocationReady();
            } else {
                if (deviceLocation != null) {
                    showCenterMarker(deviceLocation.getLatitude(),
                            deviceLocation.getLongitude(), 2131493121);
                    if (listener != null) listener.onLocationReady();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * RemindUtils.pendingCount selects the AMap map type: 0 is normal, 1 is night and 2 is
     * satellite. Other values, and Google mode, leave the type unchanged.
     */
    public final void applyMapType() {
        if (mapMode == 1) {
            switch (RemindUtils.pendingCount) {
                case 0: aMap.setMapType(AMap.MAP_TYPE_NORMAL);    break;
                case 1: aMap.setMapType(AMap.MAP_TYPE_NIGHT);     break;
                case 2: aMap.setMapType(AMap.MAP_TYPE_SATELLITE); break;
            }
        }
    }

    /**
     * In AMap mode a true flag zooms to level 20 rather than the stored zoomLevel; Google mode
     * ignores the flag. A missing fix throws inside the try and is only printed.
     */
    public final void zoomToLocation(boolean animate) {
        try {
            if (mapMode == 1) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),
                        animate ? 20f : zoomLevel));
            } else {
                googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                        new com.google.android.gms.maps.model.LatLng(
                                deviceLocation.getLatitude(), deviceLocation.getLongitude()), zoomLevel));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In AMap mode an existing mapView is returned as it is, not a fresh root layout. Google mode
     * always inflates a new layout and receives its map through getMapAsync, starting at zoom 3
     * over a fixed point with the map toolbar turned off.
     */
    public final View createMapView(Activity activity, Bundle savedInstanceState) {
        View root;
        if (mapMode == 1) {
            if (mapView != null) return mapView;
            root = LayoutInflater.from(activity).inflate(2131493096, null);
            mapView = root.findViewById(2131297133);
            // The map view's own onCreate must run before getMap or any other lifecycle call on
            // it.
            mapView.onCreate(savedInstanceState);
        } else {
            root = LayoutInflater.from(activity).inflate(2131493115, null);
            googleMapView = root.findViewById(2131297133);
            googleMapView.onCreate(savedInstanceState);
            googleMapView.getMapAsync(new OnMapReadyCallback() {
                @Override public void onMapReady(com.google.android.gms.maps.GoogleMap map) {
                    googleMap = map;
                    map.getUiSettings().setMapToolbarEnabled(false);
                    com.google.android.gms.maps.model.LatLng latLng =
                            new com.google.android.gms.maps.model.LatLng(30.279822, 120.147455);
                    googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 3f));
                }
            });
        }
        return root;
    }

    /**
     * Only the country of the default locale matters: chinaLocale is true exactly when that
     * country is CN.
     */
    public final void initLocale() {
        Locale locale   = Locale.getDefault();
        String country  = locale.getCountry();
        chinaLocale = "CN".equals(country);
        TimeZone.getDefault().getID();
    }

    /**
     * Measures the avatar's root layout at its natural size and centres it on the screen point of
     * the coordinate by setting margins. Example: a 100x60 view over the screen point (500, 800)
     * gets leftMargin 450 and topMargin 770.
     */
    public final FrameLayout.LayoutParams buildAvatarParams(final AMap map, AvatarView avatarView,
                                                       double latitude, double longitude) {
        View rootLayout = avatarView.getRootLayout();
        rootLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Point point = map.getProjection().toScreenLocation(new LatLng(latitude, longitude));
        int width  = rootLayout.getMeasuredWidth();
        int height = rootLayout.getMeasuredHeight();
        int left   = point.x - width  / 2;
        int top    = point.y - height / 2;
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin  = top;
        return params;
    }

    /**
     * Must run after createMapView, because it reads mapView or the activity's location services.
     * A disabled GPS provider shows a toast, but setup still continues.
     */
    @SuppressLint("MissingPermission")
    public final void setupMap() {
        boolean launched = RemindUtils.hasLaunched;
        boolean isGpsEnabled =
                ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsEnabled) {
            Toast.makeText(activity, 2131820569, Toast.LENGTH_SHORT).show();
        }
        if (mapMode == 1) {
            // An existing aMap is reused, so a second setupMap keeps the same map object.
            if (aMap == null) aMap = mapView.getMap();
            // 地图语言
            aMap.setMapLanguage(chinaLocale ? "zh_cn" : "en");
            aMap.setRenderFps(30);
            // 定位类型
            locationStyle = new MyLocationStyle();
            locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
            aMap.setMyLocationStyle(locationStyle);
            // Created on the calling thread, so posted tasks later run on that thread's looper.
            if (handler == null) handler = new Handler();
            // 初始化定位
            try {
                // A failure while constructing the client is printed, and the map is then set up
                // without location updates.
                locationClient = new AMapLocationClient(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a location client the map is still set up, only without fixes.
            if (locationClient != null) {
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setGpsFirst(false);
                option.setHttpTimeOut(30000);
                // Requests a fix every 5 s, network first, with a 30 s network timeout and
                // addresses included. onceLocation limits this to a single fix.
                option.setInterval(5000);
                option.setNeedAddress(true);
                if (onceLocation) option.setOnceLocation(true);
                // A static setting for the AMap location SDK, not a field of this option object.
                AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
                option.setSensorEnable(false);
                option.setWifiScan(true);
                option.setLocationCacheEnable(true);
                option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
                locationClient.setLocationOption(option);
                // 设置定位回调监听
                locationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        // The delivered fix is not used. updateLocation reads the client's last
                        // known location instead, and only while none is stored.
                        updateLocation(MapController.this);
                    }
                });
                // 启动定位
                if (autoStart) locationClient.startLocation();
            }
            // Radius mode opens at zoom 15 and creates the reverse-geocoding search only once.
            if (showRadius) {
                zoomLevel = 15f;
                if (geocodeSearch == null) {
                    try {
                        geocodeSearch = new GeocodeSearch(activity);
                        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override public void onRegeocodeSearched(RegeocodeResult result, int i) {
                                try {
                                    if (i == AMapException.CODE_AMAP_SUCCESS && result != null) {
                                        if (result.getRegeocodeAddress() != null) {
                                            areaName = result.getRegeocodeAddress().getNeighborhood();
                                            address  = result.getRegeocodeAddress().getFormatAddress();
                                            // Without a neighbourhood, areaName becomes the part
                                            // of the formatted address after the township.
                                            // Example: address "XTownY Road 5" with township
                                            // "XTown" gives "Y Road 5". If the township is not in
                                            // the address, areaName stays empty.
                                            if (TextUtils.isEmpty(areaName)) {
                                                int addressL = address.indexOf(result.getRegeocodeAddress().getTownship());
                                                if (addressL >= 0) areaName = address.substring(addressL + result.getRegeocodeAddress().getTownship().length());
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {}
                        });
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                }
            }
            aMap.getUiSettings().setLogoBottomMargin(100);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            // Applies zoomLevel, which is 15 in radius mode and otherwise the default 16 or the
            // last zoom kept.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            aMap.getUiSettings().setScrollGesturesEnabled(scrollEnabled);
            aMap.setMyLocationEnabled(false);
            // Once the map has loaded, updateLocation runs, so a cached fix can appear before the
            // location listener fires.
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override public void onMapLoaded() {
                    updateLocation(MapController.this);
                }
            });
            // Avatars are ordinary views laid over the map, so every camera step recomputes their
            // margins. In radius mode the pin is rescaled to 3.5 dp per zoom level; for example,
            // at density 2, dpToPx gives 7 px, and at zoom 16 the icon is 112 px wide.
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override public void onCameraChange(CameraPosition cameraPosition) {
                    if (showAvatars) {
                        for (String key : avatarViews.keySet()) {
                            AvatarView tempView = avatarViews.get(key);
                            tempView.setLayoutParams(
                                    buildAvatarParams(aMap, tempView, tempView.getLat(), tempView.getLng()));
                        }
                    }
                    if (showRadius) {
                        // This local hides the field, so zoomLevel itself only changes in
                        // onCameraChangeFinish.
                        float zoomLevel = cameraPosition.zoom;
                        if (centerMarker != null) {
                            BitmapDescriptor bitmapDescriptor = scaleIcon(
                                    BitmapDescriptorFactory.fromResource(2131624026),
                                    dpToPx(activity, 3.5f) * zoomLevel);
                            centerMarker.setIcon(bitmapDescriptor);
                        }
                    }
                }

                @Override public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    if (cameraPosition != null) {
                        zoomLevel = cameraPosition.zoom;
                    }
                }
            });
            // A long press reverse-geocodes the point within 100 m of AMap coordinates, notifies
            // the host, and then creates or moves the radius overlay at the press.
            aMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
                @Override public void onMapLongClick(LatLng latLng) {
                    RegeocodeQuery query =
                            new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                                    100, GeocodeSearch.AMAP);
                    if (geocodeSearch != null) geocodeSearch.getFromLocationAsyn(query);
                    if (listener != null) listener.onMapLongPressed();
                    updateRadiusCircle(latLng.latitude, latLng.longitude);
                }
            });
            aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                @Override public void onTouch(MotionEvent motionEvent) {
                    // Any touch on the map hides the search keyboard and clears the input's focus,
                    // but only when avatars are off.
                    if (!showAvatars && searchInput != null) {
                        InputMethodManager imm =
                                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(searchInput.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                            searchInput.clearFocus();
                        }
                    }
                    switch (motionEvent.getAction()) {
                        // Touch-down switches to continuous rendering and records lastCheckTime;
                        // onPause switches rendering back. Move events only refresh lastCheckTime.
                        case MotionEvent.ACTION_DOWN:  setRenderMode2(true);  break;
                        case MotionEvent.ACTION_MOVE:  RemindUtils.lastCheckTime = System.currentTimeMillis(); break;
                    }
                }
            });
        } else {
            // Google mode asks for high-accuracy updates every 300000 ms, which is 5 minutes,
            // accepting them as often as every 5 s. Each result goes to LocationResultCallback.
            fusedClient =
                    LocationServices.getFusedLocationProviderClient(activity);
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setInterval(300000);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationCallback = new LocationResultCallback();
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    /**
     * A true flag also refreshes lastCheckTime. Continuous rendering redraws every frame, and
     * rendering when dirty redraws only after changes.
     */
    public final void setRenderMode2(boolean isEnable) {
        if (isEnable) RemindUtils.lastCheckTime = System.currentTimeMillis();
        // 渲染模式
        if (mapMode == 1 && mapView != null) {
            mapView.getMap().setRenderMode(isEnable ? AMap.RENDERMODE_CONTINUOUSLY : AMap.RENDERMODE_WHEN_DIRTY);
        }
    }

    /**
     * Asks each AvatarView to redraw its content. Positions are left unchanged.
     */
    public final void updateAvatarViews() {
        for (String key : avatarViews.keySet()) {
            AvatarView tempView = avatarViews.get(key);
            if (tempView != null) tempView.refresh();
        }
    }

    /**
     * In radius mode the first call creates a 500 m outer circle, a 440 m inner circle and a pin;
     * later calls only move those three. Otherwise each call drops a 440 m circle at the point and
     * files it as an overlay with a null id. It then clears innerCircle, so the next call adds
     * another circle.
     */
    public final void updateRadiusCircle(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        if (showRadius) {
            if (centerMarker == null) {
                CircleOptions outerCircleOptions = new CircleOptions()
                        .center(latLng)
                        .radius(500.0)
                        .fillColor(Color.parseColor("#14000000"))
                        .strokeWidth(dpToPx(activity, 4.0f))
                        .setStrokeDottedLineType(0)
                        .strokeColor(Color.parseColor("#99155852"));
                CircleOptions innerCircleOptions = new CircleOptions()
                        .center(latLng)
                        .radius(440.0)
                        .fillColor(Color.parseColor("#14000000"))
                        .strokeWidth(dpToPx(activity, 2.0f))
                        .strokeColor(Color.parseColor("#59155852"));
                // The pin is scaled the same way as in onCameraChange, so its size matches the
                // current zoom from the start.
                BitmapDescriptor bitmapDescriptor = scaleIcon(
                        BitmapDescriptorFactory.fromResource(2131624026),
                        dpToPx(activity, 3.5f) * zoomLevel);
                // Anchor (0.5, 1.0) is the bottom centre, so the tip of the pin sits on the chosen
                // point.
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .anchor(0.5f, 1.0f)
                        .draggable(false)
                        .icon(bitmapDescriptor);
                outerCircle  = aMap.addCircle(outerCircleOptions);
                innerCircle  = aMap.addCircle(innerCircleOptions);
                centerMarker = aMap.addMarker(markerOptions);
            } else {
                outerCircle.setCenter(latLng);
                innerCircle.setCenter(latLng);
                centerMarker.setPosition(latLng);
            }
        } else {
            if (innerCircle == null) {
                CircleOptions innerCircleOptions = new CircleOptions()
                        .center(latLng)
                        .radius(440.0)
                        .fillColor(Color.parseColor("#14000000"))
                        .strokeWidth(dpToPx(activity, 2.0f))
                        .strokeColor(Color.parseColor("#59155852"));
                innerCircle = aMap.addCircle(innerCircleOptions);
                CircleOverlay overlay = new CircleOverlay(centerMarker, outerCircle, innerCircle);
                overlay.id = null;
                circleOverlays.add(overlay);
                innerCircle = null;
            }
        }
    }

    /**
     * Replaces the current marker and outer circle with a 100 m circle and a marker built from an
     * inflated layout, both styled by highlighted. The click listener is set on the whole map, so
     * clicking any marker flips highlighted and redraws at these coordinates.
     */
    public final void showLocationMarker(final double latitude, final double longitude) {
        if (centerMarker != null){
            centerMarker.remove();
        }
        if (outerCircle != null) outerCircle.remove();
        LatLng latLng = new LatLng(latitude, longitude);
        CircleOptions innerCircleOptions = new CircleOptions()
                .center(latLng)
                .radius(100.0)
                .fillColor(Color.parseColor(highlighted ? "#14D7537D" : "#147E96E9"))
                .strokeColor(Color.parseColor(highlighted ? "#D7537D" : "#7E96E9"))
                .setStrokeDottedLineType(0)
                .strokeWidth(15.0f);
        // The 100 m circle is stored in outerCircle so that the next call, or setCircleSelected,
        // can remove it.
        outerCircle = aMap.addCircle(innerCircleOptions);
        // 初始化定位标记
        View markerView = LayoutInflater.from(activity).inflate(2131493123, null);
        TextView    nameTV  = markerView.findViewById(2131297139);
        ImageView img = markerView.findViewById(2131297136);
        ImageView img2 = markerView.findViewById(2131297138);
        nameTV.setText(highlighted ? 2131820548 : 2131820545);
        nameTV.setTextColor(Color.parseColor(highlighted ? "#D7537D" : "#7E96E9"));
        img.setImageResource(highlighted ? 2131624119 : 2131624012);
        img2.setImageResource(highlighted ? 2131624118 : 2131624011);
        MarkerOptions locationMarkerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .draggable(false);
        centerMarker = aMap.addMarker(locationMarkerOptions);
        // Returning false lets AMap go on with its default marker-click handling after the redraw.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override public boolean onMarkerClick(Marker marker) {
                highlighted = !highlighted;
                showLocationMarker(latitude, longitude);
                return false;
            }
        });
    }

    /**
     * Does nothing until ready is set. For another user, a report is first checked against that
     * member's stored ut value and, if equal, dropped as already applied. The method then finds
     * the avatar showing the user and either moves it, splits it out of a group, or removes the
     * member. If no avatar shows the user, a new MemberMarker is sent to the cluster manager.
     */
    public final void handleRemoteLocation(LocationInfo locationInfo) {
        if (!ready) return;
        String userId    = locationInfo.getUserId();
        LocationInfo.Data locationData = locationInfo.getData();
        if (!userId.equals(RemindUtils.currentLogin.getId())) {
            for (ClusterItem i : clusterLayer.items) {
                MemberMarker calculatedItem = (MemberMarker) i;
                if (locationInfo.getData().getUt() != null
                        && calculatedItem.userId.equals(userId)
                        && locationInfo.getData().getUt().equals(calculatedItem.info.getData().getUt())) {
                    return;
                }
            }
        }
        // Only other users' coordinates go through CoordinateConverter. The user's own fix, as
        // sent by reportLocation, is used as it is.
        if (locationData.getLat() != null && !userId.equals(RemindUtils.currentLogin.getId())) {
            double[] latLong = CoordinateConverter.convert(locationData.getLat(), locationData.getLng());//转换
            locationData.setLat(latLong[0]);
            locationData.setLng(latLong[1]);
            locationInfo.setData(locationData);
        }
        for (MapAvatarView av : clusterLayer.avatarViews) {
            if (av.getUserIds().contains(userId)) {
                if (locationData.getLat() != null && locationInfo.getData() != null) {
                    // A member inside a multi-member avatar has its item removed and the clusters
                    // rebuilt, and the loop carries on. Unless a later single-member avatar
                    // returns first, the code at the end re-adds the member at the new position.
                    if (av.getCluster().items.size() > 1) {
                        for (ClusterItem item : clusterLayer.items) {
                            if (item.getUserId().equals(userId)) {
                                clusterLayer.items.remove(item);
                                clusterLayer.refreshClusters(true);
                                break;
                            }
                        }
                        continue;
                    }
                    LatLng newCenterLatLong = new LatLng(locationData.getLat(), locationData.getLng());
                    LatLng oldCenter        = av.getCluster().center;

                    // Positions scaled to integer micro-degrees (x = longitude, y = latitude)
                    Point oldCenterLatLngInteger =
                            new Point((int) (oldCenter.longitude * 1E6), (int) (oldCenter.latitude * 1E6));

                    Point newCenterLatLngInteger =
                            new Point((int) (newCenterLatLong.longitude * 1E6), (int) (newCenterLatLong.latitude * 1E6));

                    // The heading is measured clockwise from north. A point A lies due north of
                    // the old centre at the move's length r, and half the chord from A to the new
                    // centre over the remaining leg gives the tangent of half the angle. Example,
                    // a move east by d: chord d√2, half-chord d/√2, remaining leg d/√2, ratio 1,
                    // atan 45°, doubled to 90.
                    double radius  = Math.sqrt(Math.pow(newCenterLatLngInteger.y - oldCenterLatLngInteger.y, 2.0) + Math.pow(newCenterLatLngInteger.x - oldCenterLatLngInteger.x, 2.0));
                    Point  azPoint = new Point(oldCenterLatLngInteger.x, (int) (oldCenterLatLngInteger.y + radius));
                    double bcLen   = Math.sqrt(Math.pow(newCenterLatLngInteger.y - azPoint.y, 2.0) + Math.pow(newCenterLatLngInteger.x - azPoint.x, 2.0));
                    double acLen   = bcLen / 2.0;
                    double oaLen   = Math.sqrt(radius * radius - acLen * acLen);

                    double liftAngle       = acLen / oaLen;
                    // A move due south makes oaLen 0, so the ratio is infinite, atan gives 90° and
                    // the result is 180. An unchanged position gives 0/0, that is NaN, which the
                    // int cast turns into 0.
                    double angle             = Math.atan(liftAngle) * 180.0 / Math.PI * 2.0;
                    int       rotateAngle     = (int) angle;

                    if (newCenterLatLngInteger.y < oldCenterLatLngInteger.y && newCenterLatLngInteger.x < oldCenterLatLngInteger.x) {
                        rotateAngle = 180 - rotateAngle + 180;
                    }
                    if (newCenterLatLngInteger.y > oldCenterLatLngInteger.y && newCenterLatLngInteger.x < oldCenterLatLngInteger.x) {
                        rotateAngle = 90 - rotateAngle + 270;
                    }
                    av.setLat(newCenterLatLong.latitude);
                    av.setLng(newCenterLatLong.longitude);
                    // The cluster's single item takes the new info and position, so later ut
                    // checks and cluster rebuilds see the move.
                    MapCluster cluster      = av.getCluster();
                    MemberMarker shouldBeMarker = (MemberMarker) cluster.items.get(0);
                    shouldBeMarker.info     = locationInfo;
                    shouldBeMarker.position = newCenterLatLong;
                    cluster.items.set(0, shouldBeMarker);
                    cluster.center = newCenterLatLong;
                    av.setCluster(cluster);
                    // Target margins are computed for the new position before refresh. The current
                    // margins are then read from the avatar's own params, which are the start of
                    // the animation.
                    FrameLayout.LayoutParams layoutParams = clusterLayer.buildLayoutParams(aMap, av, newCenterLatLong.latitude, newCenterLatLong.longitude);
                    av.refresh();
                    FrameLayout.LayoutParams avLayoutParams = (FrameLayout.LayoutParams) av.getLayoutParams();
                    int                      currentLeft     = avLayoutParams.leftMargin;
                    int                      currentTop      = avLayoutParams.topMargin;
                    int                      newLeft         = layoutParams.leftMargin;
                    int                      newTop          = layoutParams.topMargin;

                    // Animate only when the avatar is actually visible on screen
                    boolean isShowing = false;
                    View    itemView  = av.binding.avatarView;
                    if (itemView != null && itemView.isShown()) {
                        View view2 = itemView.getRootView();
                        if (view2 != null && view2.isAttachedToWindow()) {
                            WindowManager windowManager = (WindowManager) av.getContext().getSystemService(Context.WINDOW_SERVICE);
                            if (windowManager != null) {
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                windowManager.getDefaultDisplay().getMetrics(displayMetrics);

                                Rect rect = new Rect();
                                boolean visible = itemView.getGlobalVisibleRect(rect);
                                isShowing = visible && (rect.bottom > 0 && rect.top < displayMetrics.heightPixels);
                            }
                        }
                    }
                    // A visible avatar turns its arrow to the heading and slides from its current
                    // to its new margins over 3000 ms. The two update listeners receive the avatar
                    // and its params, and the end listener receives the avatar. An avatar off
                    // screen jumps straight to the new margins.
                    if (isShowing) {
                        av.binding.arrowImage.setRotation(rotateAngle);
                        av.binding.arrowImage.setVisibility(View.VISIBLE);
                        ValueAnimator animatorLeft = ValueAnimator.ofFloat(currentLeft, newLeft);
                        ValueAnimator animatorTop  = ValueAnimator.ofFloat(currentTop, newTop);
                        animatorLeft.addUpdateListener(new AvatarLeftUpdateListener(av, avLayoutParams));
                        animatorTop.addUpdateListener(new AvatarTopUpdateListener(av, avLayoutParams));
                        av.moveAnimator = new AnimatorSet();
                        av.moveAnimator.playTogether(animatorLeft, animatorTop);
                        av.moveAnimator.setDuration(3000);
                        av.moveAnimator.addListener(new AvatarAnimEndListener(av));
                        av.moveAnimator.start();
                    } else {
                        avLayoutParams.leftMargin = newLeft;
                        avLayoutParams.topMargin  = newTop;
                        av.setLayoutParams(avLayoutParams);
                    }
                    return;
                }
                // A report with no latitude removes the user's item, rebuilds the clusters and
                // stops there.
                for (ClusterItem item : clusterLayer.items) {
                    if (item.getUserId().equals(userId)) {
                        clusterLayer.items.remove(item);
                        break;
                    }
                }
                clusterLayer.refreshClusters(true);
                return;
            }
        }
        // This point is reached when no avatar returned above. A new MemberMarker is wrapped in a
        // what=1 Message and handed to the cluster manager's calculateHandler.
        if (locationData.getLat() != null) {
            LatLng markerPosition = new LatLng(locationData.getLat(), locationData.getLng());
            MemberMarker item2        = new MemberMarker(markerPosition, userId, locationInfo);
            Message message = Message.obtain();
            message.what = 1;
            message.obj = item2;
            clusterLayer.calculateHandler.sendMessage(message);
        }
    }

    /**
     * In AMap mode an existing centerMarker glides to the point with a TranslateAnimation and
     * keeps its old icon. Otherwise a new, unclickable marker is built from the inflated layout.
     * In Google mode an existing marker jumps to the point; a new one needs a bitmap, because
     * Google marker icons take bitmaps, not views.
     */
    public final void showCenterMarker(final double latitude, final double longitude, int idRid) {
        View markerView = LayoutInflater.from(activity).inflate(idRid, null);
        if (mapMode == 1) {
            LatLng checkInLatLng = new LatLng(latitude, longitude);
            if (centerMarker != null) {
                centerMarker.setAnimation(new TranslateAnimation(checkInLatLng));
                centerMarker.startAnimation();
            } else {
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(markerView))
                        .position(checkInLatLng)
                        .anchor(0.5f, 0.5f)
                        .draggable(false);
                centerMarker = aMap.addMarker(markerOptions);
                centerMarker.setClickable(false);
            }
        } else {
            com.google.android.gms.maps.model.LatLng checkInPosition =
                    new com.google.android.gms.maps.model.LatLng(latitude, longitude);
            if (googleMarker != null) {
                googleMarker.setPosition(checkInPosition);
            } else {
                com.google.android.gms.maps.model.MarkerOptions markerOptions =
                        new com.google.android.gms.maps.model.MarkerOptions();
                View markerView2 = LayoutInflater.from(activity).inflate(idRid, null);
                markerView2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // The view must be measured and laid out so that getWidth and getHeight are
                // non-zero. createBitmap rejects a zero width or height.
                markerView2.layout(0, 0, markerView2.getMeasuredWidth(), markerView2.getMeasuredHeight());
                Bitmap bitmap = Bitmap.createBitmap(
                        markerView2.getWidth(), markerView2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                markerView2.draw(canvas);
                markerOptions
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap))
                        .position(checkInPosition)
                        .anchor(0.5f, 0.5f)
                        .draggable(false);
                googleMarker = googleMap.addMarker(markerOptions);
            }
        }
    }

    /**
     * A null memberInfo stands for the logged-in user. Only other members' coordinates are
     * converted. An existing avatar is just repositioned; otherwise a new AvatarView is filled in,
     * given a circle-cropped head picture through Glide, added to mapView at the computed margins
     * and registered by user id.
     */
    public final void updateAvatar(double lat, double lng, LocationShareData.SharingInfoListDTO memberInfo) {
        if (!showAvatars) return;
        if (aMap == null) return;
        boolean isMyLocation = memberInfo == null;
        String  userId       = isMyLocation ? RemindUtils.currentLogin.getId()      : memberInfo.getUserId();
        String headPic     = isMyLocation ? RemindUtils.currentLogin.getHeadPic() : memberInfo.getHeadPic();
        // The conversion is computed for every call, but its result is used only when isMyLocation
        // is false.
        double[] latLong = CoordinateConverter.convert(lat, lng);
        LatLng latLng;
        if (!isMyLocation) {
            latLng = new LatLng(latLong[0], latLong[1]);
        } else {
            latLng = new LatLng(lat, lng);
        }
        if (avatarViews.get(userId) != null) {
            AvatarView avatarView = avatarViews.get(userId);
            if (avatarView != null) {
                avatarView.setLayoutParams(
                        buildAvatarParams(aMap, avatarView, latLng.latitude, latLng.longitude));
            }
        } else {
            LocationShareData.SharingInfoListDTO info = memberInfo;
            // isMyLocation already means memberInfo is null, so this builds the own user's info
            // from the login's id and head picture.
            if (isMyLocation && memberInfo == null) {
                info = new LocationShareData.SharingInfoListDTO();
                info.setUserId(userId);
                info.setHeadPic(headPic);
            }
            if (info != null) {
                AvatarView avatarView = new AvatarView(activity);
                avatarView.info = info;
                // Assigns the avatar's userId and, in the same step, marks the avatar as the
                // user's own when that id matches the login.
                if ((avatarView.userId = info.getUserId()).equals(RemindUtils.currentLogin.getId())) {
                    avatarView.isMine = true;
                }
                avatarView.lat = latLng.latitude;
                avatarView.lng = latLng.longitude;
                if (avatarView.info != null) {
                    avatarView.refresh();
                    Glide.with(avatarView.context)
                            .load(avatarView.info.getHeadPic())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into((ImageView) avatarView.binding.headImage);
                }
                mapView.addView(avatarView,
                        buildAvatarParams(aMap, avatarView, latLng.latitude, latLng.longitude));
                avatarViews.put(userId, avatarView);
            }
        }
    }

    /**
     * Keeps the icon's aspect ratio; for example, a 100x150 bitmap scaled to width 112 becomes 168
     * tall. Both sizes are cut to int, so a width under 1 px would make createScaledBitmap throw.
     */
    public final BitmapDescriptor scaleIcon(BitmapDescriptor icon, float scaleWidth) {
        Bitmap originalBitmap = icon.getBitmap();
        float scaleHeight = scaleWidth * originalBitmap.getHeight() / originalBitmap.getWidth();
        Bitmap newBitmap = Bitmap.createScaledBitmap(originalBitmap, (int) scaleWidth, (int) scaleHeight, false);
        return BitmapDescriptorFactory.fromBitmap(newBitmap);
    }

    /**
     * Rounds to the nearest pixel. Example: 3.5 dp at density 2.75 is 9.625, plus 0.5 gives
     * 10.125, which becomes 10.
     */
    public final int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

}
