/*
 * Gives typed access to the views of a friend's avatar marker, whose root is a MapAvatarView:
 * avatar, status, level and crown images, two badges, name, percent and count texts, and a heading
 * arrow. The caller looks up and passes every view except the arrow, which the constructor finds
 * under the root itself. getRoot returns that root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.map.MapAvatarView;

/**
 * Binds the friend avatar marker of the map; the marker view is its own root.
 */
public final class MapAvatarViewBinding implements ViewBinding {
    public final MapAvatarView rootView;

    public final ImageView avatarView;

    public final ImageView statusIcon;

    public final ImageView levelIcon;

    public final ImageView crownIcon;

    public final ImageView pulseView;

    public final RelativeLayout avatarContainer;

    public final RelativeLayout nameRow;

    public final RoundLayout countBadge;

    public final RoundLayout levelBar;

    public final MapAvatarView rootLayout;

    public final TextView nameText;

    public final TextView percentText;

    public final TextView countText;

    /** The heading arrow, shown while the avatar slides to a new fix. */
    public final ImageView arrowImage;

    /**
     * The numbered parameters map in order: imageView1 to 5 become avatarView, statusIcon,
     * levelIcon, crownIcon and pulseView; layout1 and layout2 become avatarContainer and nameRow;
     * roundLayout1 and 2 become countBadge and levelBar; textView1 to 3 become nameText,
     * percentText and countText.
     */
    public MapAvatarViewBinding(MapAvatarView root, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5,
            RelativeLayout layout1, RelativeLayout layout2, RoundLayout roundLayout1,
            RoundLayout roundLayout2, RelativeLayout layout3, MapAvatarView rootLayout,
            TextView textView1, TextView textView2, TextView textView3) {
        this.rootView = root;
        this.avatarView = imageView1;
        this.statusIcon = imageView2;
        this.levelIcon = imageView3;
        this.crownIcon = imageView4;
        this.pulseView = imageView5;
        this.avatarContainer = layout1;
        this.nameRow = layout2;
        this.countBadge = roundLayout1;
        this.levelBar = roundLayout2;
        this.rootLayout = rootLayout;
        this.nameText = textView1;
        this.percentText = textView2;
        this.countText = textView3;
        // findViewById searches the root and its descendants by this fixed id and returns null
        // when nothing matches, so arrowImage can be null; root must be non-null here.
        this.arrowImage = root.findViewById(2131296393);
    }

    @Override
    public MapAvatarView getRoot() {
        return rootView;
    }
}
