/*
 * One class stands in for six different layouts. Each constructor builds the binding for one
 * layout, stores that layout's views and sets every other field to null. The fields thirdView
 * through eighthView are reused across layouts with different contents. eighthView is typed Object
 * because it holds either a voice wave view or a whole nested binding. The remark popup
 * constructor takes a binding already made by the record box constructor, so the record box must
 * be built first. Only rootView and variant are set for every layout, so callers must know which
 * constructor produced an instance before reading anything else.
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

import com.caltarel.remind.view.LineWaveVoiceView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.lihang.ShadowLayout;

/**
 * Binds six layouts: location search, label import, graphic verify popup, the remind remark popup
 * with its record box, and a guessed friend row.
 */
public final class FragmentSearchBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    /**
     * Set by every constructor, to a LinearLayout, RelativeLayout or RoundLayout depending on the
     * layout, which is why it is declared as plain View.
     */
    public final View rootView;

    public final EditText searchInput;

    public final ImageView clearButton;

    public final TextRowBinding textRow;

    public final RecyclerView recyclerView;

    public final RelativeLayout container;

    public final ShadowLayout actionButton;

    /**
     * Holds a ProfileBinding object rather than a view; only the label import constructor fills
     * it.
     */
    public final ProfileBinding titleBar;

    /**
     * Filled from the subtitleText argument of the label import constructor and null for every
     * other layout.
     */
    public final TextView selectedCountText;

    public final ImageView closeImage;

    /**
     * These generic fields carry different views per layout. In the record box, thirdView to
     * eighthView hold the bar image, play image, pause image, record box layout, time text and
     * wave view, in that order. In the graphic verify popup, thirdView is the code input,
     * fifthView the next button and sixthView the code image. In the remark popup, thirdView is
     * the image list and fifthView the input text.
     */
    public final View fifthView;

    public final View thirdView;

    public final View sixthView;

    public final View fourthView;

    public final TextView seventhView;

    /**
     * Declared Object because it holds a LineWaveVoiceView in the record box and a
     * FragmentSearchBinding in the remark popup; callers must know the layout and cast before use.
     */
    public final Object eighthView;

    public final ImageView avatarView;

    public final ShadowLayout applyLayout;

    public final TextView nameView;

    public final TextView infoView;

    public final TextView appliedView;

    /** Location search page. */
    public FragmentSearchBinding(LinearLayout root, RoundLinearLayout searchBar,
            EditText searchText, ImageView clearIcon, TextRowBinding textRow,
            RecyclerView recyclerView, RelativeLayout mapContainer) {
        // Fixed at 0 here and in three other constructors, so a zero variant alone does not tell
        // which layout built the binding; only the label import and record box constructors take
        // it from the caller.
        this.variant = 0;
        this.rootView = root;
        this.searchInput = searchText;
        this.clearButton = clearIcon;
        this.textRow = textRow;
        this.recyclerView = recyclerView;
        this.container = mapContainer;
        this.actionButton = null;
        this.titleBar = null;
        this.selectedCountText = null;
        this.closeImage = null;
        this.fifthView = null;
        this.thirdView = null;
        this.sixthView = null;
        this.fourthView = null;
        this.seventhView = null;
        this.eighthView = null;
        this.avatarView = null;
        this.applyLayout = null;
        this.nameView = null;
        this.infoView = null;
        this.appliedView = null;
    }

    /** Variant 0: label import page. */
    public FragmentSearchBinding(LinearLayout root, ShadowLayout shadowLayout,
            RelativeLayout actionLayout, RecyclerView recyclerView, ProfileBinding titleBar,
            TextView titleText, TextView subtitleText, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.actionButton = shadowLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.selectedCountText = subtitleText;
        this.searchInput = null;
        this.clearButton = null;
        this.textRow = null;
        this.container = null;
        this.closeImage = null;
        this.fifthView = null;
        this.thirdView = null;
        this.sixthView = null;
        this.fourthView = null;
        this.seventhView = null;
        this.eighthView = null;
        this.avatarView = null;
        this.applyLayout = null;
        this.nameView = null;
        this.infoView = null;
        this.appliedView = null;
    }

    /** Graphic verify popup. */
    public FragmentSearchBinding(RelativeLayout root, ImageView closeImage,
            ShadowLayout nextButton, EditText codeInput, ImageView codeImage,
            RoundLinearLayout inputLayout, TextView titleText) {
        this.variant = 0;
        this.rootView = root;
        this.closeImage = closeImage;
        this.fifthView = nextButton;
        this.thirdView = codeInput;
        this.sixthView = codeImage;
        this.searchInput = null;
        this.clearButton = null;
        this.textRow = null;
        this.recyclerView = null;
        this.container = null;
        this.actionButton = null;
        this.titleBar = null;
        this.selectedCountText = null;
        this.fourthView = null;
        this.seventhView = null;
        this.eighthView = null;
        this.avatarView = null;
        this.applyLayout = null;
        this.nameView = null;
        this.infoView = null;
        this.appliedView = null;
    }

    /** Variant 3: record box of the remind remark popup. */
    public FragmentSearchBinding(LinearLayout root, ImageView barImage, ImageView playImage,
            ImageView pauseImage, LinearLayout recordBoxLayout, TextView timeText,
            LineWaveVoiceView waveView, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.thirdView = barImage;
        this.fourthView = playImage;
        this.fifthView = pauseImage;
        this.sixthView = recordBoxLayout;
        this.seventhView = timeText;
        this.eighthView = waveView;
        this.searchInput = null;
        this.clearButton = null;
        this.textRow = null;
        this.recyclerView = null;
        this.container = null;
        this.actionButton = null;
        this.titleBar = null;
        this.selectedCountText = null;
        this.closeImage = null;
        this.avatarView = null;
        this.applyLayout = null;
        this.nameView = null;
        this.infoView = null;
        this.appliedView = null;
    }

    /** Remind remark popup. */
    public FragmentSearchBinding(RoundLayout root, EditText inputText, ImageView leftImage,
            RelativeLayout normalBox, FragmentSearchBinding recordBox, RecyclerView imageList,
            TextView cancelText) {
        this.variant = 0;
        this.rootView = root;
        this.fifthView = inputText;
        this.sixthView = leftImage;
        this.fourthView = normalBox;
        // The record box arrives as a finished binding of this same class, so after a cast the
        // popup reaches the record box's own fields, such as its eighthView wave view, through
        // this field.
        this.eighthView = recordBox;
        this.thirdView = imageList;
        this.seventhView = cancelText;
        this.searchInput = null;
        this.clearButton = null;
        this.textRow = null;
        this.recyclerView = null;
        this.container = null;
        this.actionButton = null;
        this.titleBar = null;
        this.selectedCountText = null;
        this.closeImage = null;
        this.avatarView = null;
        this.applyLayout = null;
        this.nameView = null;
        this.infoView = null;
        this.appliedView = null;
    }

    /** Guessed friend row. */
    public FragmentSearchBinding(LinearLayout root, ImageView avatarView, ShadowLayout applyLayout,
            TextView contentView, TextView textView, TextView extraTextView, TextView statusView) {
        this.variant = 0;
        this.rootView = root;
        this.avatarView = avatarView;
        this.applyLayout = applyLayout;
        // The friend row stores contentView, textView and statusView as nameView, infoView and
        // appliedView.
        this.nameView = contentView;
        this.infoView = textView;
        this.appliedView = statusView;
        this.searchInput = null;
        this.clearButton = null;
        this.textRow = null;
        this.recyclerView = null;
        this.container = null;
        this.actionButton = null;
        this.titleBar = null;
        this.selectedCountText = null;
        this.closeImage = null;
        this.fifthView = null;
        this.thirdView = null;
        this.sixthView = null;
        this.fourthView = null;
        this.seventhView = null;
        this.eighthView = null;
    }

    /**
     * Returns whatever root the chosen constructor stored; the declared type stays View because
     * the roots differ between layouts.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
