/*
 * Holds the three views of the agreement row so callers reach them without looking each up: bind
 * takes the inflated row as the root, finds the icon and the text by id beneath it, and getRoot
 * hands the same row back.
 */
package app.ui.agreement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;

/**
 * Binds the agreement row of the other-login popup (R.layout.layout_agreement).
 */
public final class AgreementBinding implements ViewBinding {
    public final LinearLayout agreementLayout;

    public final ImageView agreeIcon;

    public final TextView agreementText;

    public AgreementBinding(LinearLayout agreementLayout, ImageView agreeIcon,
            TextView agreementText) {
        this.agreementLayout = agreementLayout;
        this.agreeIcon = agreeIcon;
        this.agreementText = agreementText;
    }

    /**
     * The root must be a LinearLayout or the cast throws; an id with no matching child makes
     * findChildViewById return null, and that field stays null.
     */
    public static AgreementBinding bind(View root) {
        return new AgreementBinding((LinearLayout) root,
                (ImageView) ViewBindings.findChildViewById(root, R.id.agreeImage),
                (TextView) ViewBindings.findChildViewById(root, R.id.agreementText));
    }

    @Override
    public LinearLayout getRoot() {
        return agreementLayout;
    }
}
