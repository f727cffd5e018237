/*
 * Gives one typed holder for three layouts, with a variant number the caller passes to record
 * which one built it. The main screen constructor fills contentBinding through overlay, and the
 * all-votes constructor fills tabs through header. The popup constructor fills only rootView and
 * variant. Fields of the layouts not used are null, so code that reads a field has to know, from
 * variant or otherwise, which layout it holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

/**
 * Binds the main screen, the all-votes page and the friend detail remind popup.
 */
public final class ActivityAllVoteBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    public final View rootView;

    public final WheelPickerBinding contentBinding;

    public final FrameLayout fragmentContainer;

    public final RoundLayout avatarCard;

    public final RelativeLayout overlay;

    public final BindMobileBinding tabs;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final ProfileBinding header;

    /** Variant 2: main screen. */
    public ActivityAllVoteBinding(RelativeLayout root, WheelPickerBinding contentBinding,
            FrameLayout fragmentContainer, RoundLayout avatarCard, RelativeLayout overlay,
            int variant) {
        // variant is stored as given and nothing checks it against the constructor, so passing 3
        // here still yields a main-screen binding labelled 3.
        this.variant = variant;
        this.rootView = root;
        this.contentBinding = contentBinding;
        this.fragmentContainer = fragmentContainer;
        this.avatarCard = avatarCard;
        this.overlay = overlay;
        this.tabs = null;
        this.firstList = null;
        this.secondList = null;
        this.header = null;
    }

    /** Variant 3: all votes page. */
    public ActivityAllVoteBinding(LinearLayout root, BindMobileBinding tabs,
            RecyclerView firstList, RecyclerView secondList, ProfileBinding header, int variant) {
        // firstList and secondList are both RecyclerViews, so argument order alone decides which
        // list gets which name.
        this.variant = variant;
        this.rootView = root;
        this.tabs = tabs;
        this.firstList = firstList;
        this.secondList = secondList;
        this.header = header;
        this.contentBinding = null;
        this.fragmentContainer = null;
        this.avatarCard = null;
        this.overlay = null;
    }

    /** Variant 4: friend detail remind popup. */
    public ActivityAllVoteBinding(RoundLinearLayout root, TextView firstView, TextView secondView,
            TextView thirdView, TextView fourthView, int variant) {
        // The four TextViews are not stored in any field, so a binding from this constructor
        // exposes only rootView and variant.
        this.variant = variant;
        this.rootView = root;
        this.contentBinding = null;
        this.fragmentContainer = null;
        this.avatarCard = null;
        this.overlay = null;
        this.tabs = null;
        this.firstList = null;
        this.secondList = null;
        this.header = null;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
