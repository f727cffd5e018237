/*
 * Serves two unrelated layouts with one binding class. Each of its two constructors fills its own
 * group of fields and sets the other group to null. The first builds a list page with an action
 * bar, empty, loading and error states, and a title bar. The second builds a text input box with
 * code, delete and password-visibility controls. getRoot returns the root that constructor
 * received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLinearLayout;
import com.lihang.ShadowLayout;
import loading.LoadingBinding;

/**
 * Binds the label list page and the input box of CustomEditTextView.
 */
public final class EditTextLayout implements ViewBinding {
    public final View rootView;

    public final TextView manageText;

    public final TextView createText;

    public final RelativeLayout actionLayout;

    public final SimpleRowBinding emptyLayout;

    public final LoadingBinding loadingLayout;

    /**
     * Typed as Object, so the constructor accepts any value here and readers must cast it before
     * using it.
     */
    public final Object errorLayout;

    public final RecyclerView recyclerView;

    public final ProfileBinding titleBar;

    public final ShadowLayout slvGetCode;

    public final ImageView btnDelete;

    public final ImageView btnPwdEye;

    public final EditText editContent;

    public final LinearLayout countryCodeLayout;

    public final TextView tvTitle;

    public final TextView tvGetCode;

    /** Label list page. */
    public EditTextLayout(LinearLayout root, TextView firstButton, TextView secondButton,
            RelativeLayout actionLayout, SimpleRowBinding emptyLayout,
            LoadingBinding loadingLayout, Object errorLayout, RecyclerView recyclerView,
            ProfileBinding titleBar) {
        // All nine arguments are stored: firstButton becomes manageText and secondButton becomes
        // createText.
        this.rootView = root;
        this.manageText = firstButton;
        this.createText = secondButton;
        this.actionLayout = actionLayout;
        this.emptyLayout = emptyLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        // The input box fields are null here because every final field must be assigned in each
        // constructor.
        this.slvGetCode = null;
        this.btnDelete = null;
        this.btnPwdEye = null;
        this.editContent = null;
        this.countryCodeLayout = null;
        this.tvTitle = null;
        this.tvGetCode = null;
    }

    /** The input box of CustomEditTextView (R.layout.custom_edit_text_layout); the root is the view itself. */
    public EditTextLayout(RelativeLayout root, ShadowLayout slvGetCode, ImageView firstImage,
            ImageView secondImage, EditText editContent, LinearLayout linearLayout,
            RoundLinearLayout roundLayout, TextView firstText, TextView secondText) {
        // roundLayout is accepted but not stored; the other eight arguments are kept.
        this.rootView = root;
        this.slvGetCode = slvGetCode;
        // Both images have the same type: the first becomes btnDelete and the second btnPwdEye, so
        // argument order alone decides which is which.
        this.btnDelete = firstImage;
        this.btnPwdEye = secondImage;
        this.editContent = editContent;
        this.countryCodeLayout = linearLayout;
        // firstText becomes tvTitle and secondText becomes tvGetCode, again decided only by
        // position.
        this.tvTitle = firstText;
        this.tvGetCode = secondText;
        this.manageText = null;
        this.createText = null;
        this.actionLayout = null;
        this.emptyLayout = null;
        this.loadingLayout = null;
        this.errorLayout = null;
        this.recyclerView = null;
        this.titleBar = null;
    }

    @Override
    public View getRoot() {
        // Either the list page's LinearLayout or the input box's RelativeLayout, depending on the
        // constructor used.
        return rootView;
    }
}
