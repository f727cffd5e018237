/*
 * Builds its view tree in code. An inner frame, padded by the ring width, holds the head image,
 * and that frame is centred inside this view at a fixed size. refresh paints the inner frame's
 * background with an oval, so the padding strip around the image shows as the coloured ring. lat
 * and lng are plain storage that getLat and getLng read back.
 */
package avatar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caltarel.remind.bean.location.LocationShareData;

/**
 * A sharing member's round head picture on the map, at lat/lng. The ring is blue for the user's
 * own avatar and white for others.
 */
public class AvatarView extends FrameLayout {
    public final Context context;
    public LocationShareData.SharingInfoListDTO info;
    public String userId;
    public boolean isMine;
    public double lat;
    public double lng;
    public final AvatarBinding binding;

    public AvatarView(Activity activity) {
        super(activity);
        this.context = activity;
        // 44 dp scaled by density and truncated. At density 2.75 this is 121 px with an 8 px ring,
        // which leaves 105 px for the image.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        int ring = (int) (3 * getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(activity);
        root.setPadding(ring, ring, ring, ring);
        ImageView headImage = new ImageView(activity);
        root.addView(headImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(root, new LayoutParams(size, size, Gravity.CENTER));
        binding = new AvatarBinding(root, headImage);
        // isMine is still false at this point, so a new avatar starts with a white ring. A caller
        // has to call refresh again after setting isMine to get the blue ring.
        refresh();
    }

    public View getRootLayout() {
        return binding.root;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /** Redraws the ring for whose avatar this is. */
    public void refresh() {
        // A new drawable is made on each call, so avatars never share a background whose colour
        // could change under another one.
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(isMine ? Color.parseColor("#7E96E9") : Color.WHITE);
        binding.root.setBackground(ring);
    }

    /** The avatar's views. */
    public static final class AvatarBinding {
        public final FrameLayout root;
        public final ImageView headImage;

        public AvatarBinding(FrameLayout root, ImageView headImage) {
            this.root = root;
            this.headImage = headImage;
        }
    }
}
