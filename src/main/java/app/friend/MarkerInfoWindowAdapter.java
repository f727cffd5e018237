/*
 * Builds the custom info window for AMap markers. getInfoWindow decodes a LocationInfo from the
 * marker's JSON snippet with Gson and inflates a layout. It fills in a title, an animation toggle,
 * a rotated icon, and a level bar with percentage text. It then offsets the window by half its
 * measured height. The parsed info and title stay in fields until the next call.
 */
package app.friend;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.caltarel.remind.bean.location.LocationInfo;

public final class MarkerInfoWindowAdapter implements AMap.InfoWindowAdapter, View.OnClickListener
{
    public LocationInfo info;
    public Context context;
    public String title;

    public MarkerInfoWindowAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public final View getInfoContents(Marker marker)
    {
        return null;
    }

    @Override
    public final View getInfoWindow(Marker marker)
    {
        // Gson returns null for a null or empty snippet, and in that case the layout is returned
        // without being filled.
        this.info = new Gson().fromJson(marker.getSnippet(), LocationInfo.class);
        this.title = marker.getTitle();
        View infoContent = LayoutInflater.from(this.context).inflate(2131493122, null);
        if(this.info != null)
        {
            TextView title = (TextView)infoContent.findViewById(2131297606);
            TextView level = (TextView)infoContent.findViewById(2131297532);
            ImageView icon = (ImageView)infoContent.findViewById(2131296763);
            ImageView bg = (ImageView)infoContent.findViewById(2131296762);
            LottieAnimationView lottie = (LottieAnimationView)infoContent.findViewById(2131296355);
            lottie.setVisibility(this.info.isShowAnimation() ? View.VISIBLE : View.GONE);
            RelativeLayout iconLayout = (RelativeLayout)infoContent.findViewById(2131296859);
            iconLayout.setRotation(this.info.getAngle());
            RelativeLayout bar = (RelativeLayout)infoContent.findViewById(2131296867);
            title.setText(this.title);
            int el = this.info.getData().getElv();
            // A value above 1000 carries a flag: 1000 is subtracted and the alternate background
            // and icon are shown, so 1085 becomes 85 with the icon visible.
            if(el > 1000)
            {
                bg.setImageResource(2131624161);
                el -= 1000;
                icon.setVisibility(View.VISIBLE);
            }
            else
            {
                icon.setVisibility(View.GONE);
            }

            // The bar is 7dp wide per 100 units, truncated to whole pixels: 85 gives 5.95dp,
            // coloured #34C759 because it is above 20, while 15 gives 1.05dp in #FF3B30.
            int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, el / 100.0F * 7.0F, Resources.getSystem().getDisplayMetrics());
            ViewGroup.LayoutParams params = bar.getLayoutParams();
            // The params object is edited before the measure call below, so the new width is
            // included in that measurement.
            params.width = width;
            bar.setBackgroundColor(Color.parseColor(el > 20 ? "#34C759" : "#FF3B30"));
            level.setText(el + "%");
        }

        // Spec value 0 means UNSPECIFIED, so the view reports its natural height, and half of that
        // height becomes the window's vertical offset.
        infoContent.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        int height = infoContent.getMeasuredHeight();
        MarkerOptions options = marker.getOptions();
        marker.setMarkerOptions(options.setInfoWindowOffset(0, height / 2 + 0));
        return infoContent;
    }

    @Override
    public final void onClick(View v)
    {
    }
}
