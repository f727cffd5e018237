/*
 * Lets the user search for a place and pick it on a map. onCreateView binds the layout by hand and
 * creates a MapController, whose map view goes beneath the map container's other children.
 * initData then wires the search field so that each non-empty text change sends an AMap input-tips
 * query. Only results that carry coordinates fill the tip list. Picking a tip moves the marker and
 * camera there and fills a text row with its name, address and distance; before any pick, the row
 * shows the located position. Lifecycle callbacks are forwarded to the MapController.
 */
package app.remind.ui2;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.friends.BaseFragment;
import app.map.MapController;
import app.ui.binding.FragmentSearchBinding;
import app.ui.binding.TextRowBinding;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.caltarel.remind.view.RoundLinearLayout;

import adapter.TipAdapter;

import java.util.ArrayList;
import java.util.List;

import app.view.finder.ViewFinder;
import app.compat.PermissionRequester;

public class LocationSearchFragment extends BaseFragment implements Inputtips.InputtipsListener {

    public EditText searchInput;
    public MapController picker;
    public RecyclerView tipList;
    public FragmentSearchBinding binding;
    public TipAdapter tipAdapter;
    /**
     * Last filtered tip list from onGetInputtips. It stays null until the first handled answer,
     * which is why the clearing branch checks it.
     */
    public ArrayList searchResults;
    /**
     * Stays true until a tip is picked. While it is true, the text row's third line shows the
     * current-location label instead of a distance.
     */
    public boolean useCurrentLocation = true;

    /**
     * Returns the same layout resource that onCreateView inflates.
     */
    @Override
    public final int getLayoutId() {
        return 2131493017;
    }

    @Override
    public final void initData() {
        // Depends on binding and picker, which are set in onCreateView; if that has not run, both
        // are still null here.
        searchInput = (EditText) binding.searchInput;
        tipList = (RecyclerView) binding.recyclerView;

        PermissionRequester.requestPermissions(getActivity(),
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                1111);

        tipList.setLayoutManager(new LinearLayoutManager(getActivity()));
        tipAdapter = new TipAdapter();
        tipAdapter.mapController = picker;
        tipList.setAdapter(tipAdapter);
        // On a tip click the keyboard is hidden first. Tips without a point are ignored, though
        // onGetInputtips already drops those.
        tipAdapter.setOnItemClickListener((adapter, view, position) -> {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            Tip tip = tipAdapter.getData().get(position);
            if (tip.getPoint() != null) {
                picker.areaName = tip.getName();
                picker.address = tip.getDistrict() + tip.getAddress();
                picker.showLocationMarker(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
                picker.moveCameraTo(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
                tipList.setVisibility(View.GONE);

                // useCurrentLocation is switched off before the labels are updated, so the row
                // shows the distance to the picked point instead of the current-location label.
                useCurrentLocation = false;
                updateLocationLabels(this, tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                // Each change re-reads the field. Empty text hides the tip list and clear button
                // and empties the old results. Non-empty text shows both and sends a new
                // asynchronous query with an empty city argument, answered in onGetInputtips. One
                // query goes out per change, so typing three characters sends three.
                tipList.setVisibility(TextUtils.isEmpty(searchInput.getText().toString()) ? View.GONE : View.VISIBLE);
                ((ImageView) binding.clearButton).setVisibility(TextUtils.isEmpty(searchInput.getText().toString()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(searchInput.getText().toString())) {
                    InputtipsQuery inputtipsQuery= new InputtipsQuery(searchInput.getText().toString(), "");
                    Inputtips inputTips = new Inputtips(getActivity(), inputtipsQuery);
                    inputTips.setInputtipsListener(LocationSearchFragment.this);
                    inputTips.requestInputtipsAsyn();
                } else {
                    // Both null checks matter because the field can be emptied before any query
                    // has been answered, while searchResults is still null.
                    if (tipAdapter != null && searchResults != null) {
                        searchResults.clear();
                        tipAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable p1) {}
            
            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {}
        });
        
        searchInput.setOnFocusChangeListener((p1, hasFocus) -> {
            if (hasFocus) {
                // 当获得焦点时显示列表
                tipList.setVisibility(View.VISIBLE);
            } else {
                tipList.setVisibility(View.GONE);
            }
        });
        
        ((ImageView) binding.clearButton).setOnClickListener(p1 -> searchInput.setText(""));

        // When the map reports its location, the area name becomes the search hint and the text
        // row is filled. 0, 0 is passed because the coordinates are not read while
        // useCurrentLocation is true.
        picker.listener = new MapController.MapEventListener(){

            @Override
            public void onMapLongPressed() {

            }

            @Override
            public void onLocationReady() {
                searchInput.setHint(picker.areaName);
                updateLocationLabels(LocationSearchFragment.this, 0, 0);
            }
        };
    }

    /**
     * Fills the three text-row labels. Area name and address come from the picker, with "Unknown"
     * when either is empty or null (TextUtils.isEmpty covers both). The third label is the
     * current-location text or the picker's distance to lat/lng.
     */
    public static void updateLocationLabels(LocationSearchFragment fragment, double lat, double lng) {
        ((TextRowBinding) fragment.binding.textRow).actionText.setText(TextUtils.isEmpty(fragment.picker.areaName) ? "Unknown" : fragment.picker.areaName);
        ((TextRowBinding) fragment.binding.textRow).titleText.setText(TextUtils.isEmpty(fragment.picker.address) ? "Unknown" : fragment.picker.address);

        String distanceText = fragment.useCurrentLocation
                ? "当前位置"
                : fragment.picker.getDistanceText(lat, lng);

        ((TextRowBinding) fragment.binding.textRow).subtitleText.setText(distanceText);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493017, container, false);
        // id of the view currently looked up, reported if it is missing
        int id = 2131296356;
        RoundLinearLayout searchBar = (RoundLinearLayout) ViewFinder.findChildViewById(view, 2131296356);
        // The nested checks stop at the first missing view. Falling out of any level reaches the
        // throw below with id still naming that view.
        if (searchBar != null) {
            id = 2131296673;
            EditText searchText = (EditText) ViewFinder.findChildViewById(view, 2131296673);
            if (searchText != null) {
                id = 2131296776;
                ImageView clearIcon = (ImageView) ViewFinder.findChildViewById(view, 2131296776);
                if (clearIcon != null) {
                    id = 2131296899;
                    View textRowView = ViewFinder.findChildViewById(view, 2131296899);
                    if (textRowView != null) {
                        TextRowBinding textRow = TextRowBinding.bind(textRowView);
                        id = 2131297120;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297120);
                        if (recyclerView != null) {
                            id = 2131297330;
                            RelativeLayout mapContainer = (RelativeLayout) ViewFinder.findChildViewById(view, 2131297330);
                            if (mapContainer != null) {
                                binding = new FragmentSearchBinding((LinearLayout) view, searchBar, searchText, clearIcon, textRow, recyclerView, mapContainer);

                                // picker must exist before initData and the lifecycle forwards
                                // below, which all dereference it. It is set up for a single
                                // location fix with a custom marker and is given the search field.
                                // Its map view is added at index 0, so the container's existing
                                // children draw on top of it.
                                picker = new MapController(getActivity(), false);
                                picker.searchInput = searchText;
                                picker.onceLocation = true;
                                picker.useCustomMarker = true;
                                ((RelativeLayout) binding.container).addView(picker.createMapView(getActivity(), savedInstanceState), 0);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Resume, pause, saved state and destroy are each passed to the MapController after super, so
     * the map view follows the fragment's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        picker.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        picker.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        picker.onSaveInstanceState(state);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        picker.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only binding is dropped when the view goes; picker lives on until onDestroy releases the
        // map.
        binding = null;
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Only result code 1000 is handled; for any other code the list already shown stays. Tips
        // with no point are dropped, so 10 tips of which 3 lack coordinates give 7 rows.
        if (rCode == 1000) {
            ArrayList temp = new ArrayList();
            for (Tip tip : list) {
                if (tip.getPoint() != null) {
                    temp.add(tip);
                }
            }
            searchResults = temp;
            tipAdapter.keyword = searchInput.getText().toString();
            tipAdapter.setList(searchResults);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Map setup runs only for request code 1111, the code initData asks for location with. It
        // does not check grantResults.
        if (requestCode == 1111) {
            picker.setupMap();
        }
    }
}
