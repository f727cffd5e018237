/*
 * Builds the prompt's view binding from four required children and throws with the name of the
 * first missing ID. The confirm image and the binding's valueTop view each get a
 * GuardedClickListener, and both close the popup. Only the confirm path also forwards the two
 * location permissions to the callback, if one was given. The popup does not learn whether the
 * user granted access.
 */
package com.caltarel.remind.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caltarel.remind.R;

import app.ui.binding.TitleRowBinding;


import app.view.helper.GuardedClickListener;

import app.view.finder.ViewFinder;

/**
 * Centred prompt shown before asking for location permission. The confirm image launches the
 * request and the other view only calls dismiss().
 */
public class LocationPermissionPopup extends CenterPopupView {

    /**
     * Set in onCreate; null before it runs.
     */
    public TitleRowBinding binding;

    /**
     * May be null; it is checked at click time.
     */
    public PermissionCallback callback;

    public interface PermissionCallback {
        /**
         * Asks the owner to request these permissions through its launcher.
         */
        void requestPermissions(String[] permissions);
    }

    public LocationPermissionPopup(Context context, PermissionCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.activity_broadcast_info_title;
    }

    @Override
    public final void onCreate() {

        View popupImplView = getPopupImplView();
        // id moves to the next ID before each lookup, so the thrown message names the view that
        // came back null.
        int id = 2131296429;
        TextView cancelText = (TextView) ViewFinder.findChildViewById(popupImplView, 2131296429);
        if (cancelText != null) {
            id = 2131296497;
            ImageView confirmImage = (ImageView) ViewFinder.findChildViewById(popupImplView, 2131296497);
            if (confirmImage != null) {
                id = 2131297708;
                ImageView topImage = (ImageView) ViewFinder.findChildViewById(popupImplView, 2131297708);
                if (topImage != null) {
                    id = 2131297709;
                    ImageView bottomImage = (ImageView) ViewFinder.findChildViewById(popupImplView, 2131297709);
                    if (bottomImage != null) {

                        binding = new TitleRowBinding((RelativeLayout) popupImplView, cancelText, confirmImage,
                                topImage, bottomImage, 3);

                        // The popup is dismissed first; the callback then receives fine and coarse
                        // location together in one array.
                        confirmImage.setOnClickListener(new GuardedClickListener() {
                            @Override
                            public final void onGuardedClick(View v) {
                                LocationPermissionPopup.this.dismiss();
                                // The field is read at click time, so a callback replaced after
                                // onCreate is the one used.
                                PermissionCallback callback = LocationPermissionPopup.this.callback;
                                // callback is optional. With none set, confirming only calls dismiss()
                                // and no permission is requested.
                                if (callback != null) {
                                    callback.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                                }
                            }
                        });

                        // Calls only dismiss(), with no permission request.
                        binding.valueTop.setOnClickListener(new GuardedClickListener() {
                            @Override
                            public final void onGuardedClick(View v) {
                                LocationPermissionPopup.this.dismiss();
                            }
                        });

                        return;
                    }
                }
            }
        }
        // Reached only on a failed lookup; the ID is turned into its resource name for the
        // message.
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

}
