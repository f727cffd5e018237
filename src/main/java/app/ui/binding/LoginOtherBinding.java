/*
 * Holds typed references to a login panel of four parallel login modes, each with an item layout,
 * an icon and a RoundLayout badge, plus an AgreementBinding object for the agreement row. The
 * constructor copies each argument once into the field of the same name, so every reference is
 * fixed after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.agreement.AgreementBinding;
import com.caltarel.remind.view.RoundLayout;

/**
 * Binds the other login modes panel: four login modes, each with an icon and a badge, and the
 * agreement row.
 */
public final class LoginOtherBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView mode3Icon;

    public final ImageView mode2Icon;

    public final ImageView mode1Icon;

    public final ImageView mode4Icon;

    public final AgreementBinding agreement;

    public final LinearLayout mode3Item;

    public final RoundLayout mode3Badge;

    public final RoundLayout mode2Badge;

    public final RoundLayout mode1Badge;

    public final RoundLayout mode4Badge;

    public final LinearLayout mode2Item;

    public final LinearLayout mode1Item;

    public final LinearLayout mode4Item;

    /**
     * Icons and badges arrive in mode 3, 2, 1, 4 order. The mode 3 item comes before the badges
     * and the other items after them, in 2, 1, 4 order. Because same-typed arguments sit side by
     * side, a misordered call compiles but binds the wrong mode.
     */
    public LoginOtherBinding(RelativeLayout root, ImageView mode3Icon, ImageView mode2Icon,
            ImageView mode1Icon, ImageView mode4Icon, AgreementBinding agreement,
            LinearLayout mode3Item, RoundLayout mode3Badge, RoundLayout mode2Badge,
            RoundLayout mode1Badge, RoundLayout mode4Badge, LinearLayout mode2Item,
            LinearLayout mode1Item, LinearLayout mode4Item) {
        this.rootView = root;
        this.mode3Icon = mode3Icon;
        this.mode2Icon = mode2Icon;
        this.mode1Icon = mode1Icon;
        this.mode4Icon = mode4Icon;
        this.agreement = agreement;
        this.mode3Item = mode3Item;
        this.mode3Badge = mode3Badge;
        this.mode2Badge = mode2Badge;
        this.mode1Badge = mode1Badge;
        this.mode4Badge = mode4Badge;
        this.mode2Item = mode2Item;
        this.mode1Item = mode1Item;
        this.mode4Item = mode4Item;
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the RelativeLayout directly.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
