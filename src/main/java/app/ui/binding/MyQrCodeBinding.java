/*
 * Holds the views of the my QR code page, each found once by id. inflate builds the layout and
 * passes its root to bind. bind looks up every child by id, casts it to the field's type and hands
 * everything to the constructor, which only stores. header is itself a binding, built from the
 * included profile view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;
import com.lihang.ShadowLayout;

/**
 * Binds the my QR code page.
 */
public final class MyQrCodeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ProfileBinding header;

    public final RelativeLayout saveArea;

    public final ImageView avatarView;

    public final TextView nicknameText;

    public final ShadowLayout saveButton;

    public final ShadowLayout copyButton;

    public final ImageView qrImageView;

    public MyQrCodeBinding(LinearLayout root, ProfileBinding header, RelativeLayout saveArea,
            ImageView avatarView, TextView nicknameText, ShadowLayout saveButton,
            ShadowLayout copyButton, ImageView qrImageView) {
        this.rootView = root;
        this.header = header;
        this.saveArea = saveArea;
        this.avatarView = avatarView;
        this.nicknameText = nicknameText;
        this.saveButton = saveButton;
        this.copyButton = copyButton;
        this.qrImageView = qrImageView;
    }

    public static MyQrCodeBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated tree is attached nowhere and its
        // root layout params are not resolved against a parent, so the caller must add or set
        // getRoot itself.
        return bind(inflater.inflate(R.layout.activity_my_qr_code, null, false));
    }

    /** Binds a view inflated from R.layout.activity_my_qr_code. */
    public static MyQrCodeBinding bind(View root) {
        // The root must be a LinearLayout or this cast throws. A child id absent from the layout
        // makes findChildViewById return null, and the casts let null through, so the matching
        // field ends up null instead of failing here.
        return new MyQrCodeBinding((LinearLayout) root,
                ProfileBinding.bind(ViewBindings.findChildViewById(root, R.id.header)),
                (RelativeLayout) ViewBindings.findChildViewById(root, R.id.saveArea),
                (ImageView) ViewBindings.findChildViewById(root, R.id.avatarView),
                (TextView) ViewBindings.findChildViewById(root, R.id.nicknameText),
                (ShadowLayout) ViewBindings.findChildViewById(root, R.id.saveButton),
                (ShadowLayout) ViewBindings.findChildViewById(root, R.id.copyButton),
                (ImageView) ViewBindings.findChildViewById(root, R.id.qrImageView));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
