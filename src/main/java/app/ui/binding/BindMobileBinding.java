/*
 * Keeps the views of several unrelated layouts in one ViewBinding. Each constructor takes exactly
 * seven views, stores the ones its layout owns and sets every other field to null, so an instance
 * only carries the fields of the layout it was built for. No field records which constructor ran,
 * so callers must read only the fields of the layout they inflated. getRoot hands back whatever
 * root that constructor stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.CustomEditTextView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.label.BottomSelectView;
import com.lihang.ShadowLayout;

/**
 * Binds six layouts: friend search, all-votes tab bar, label detail, privacy settings, bind mobile
 * popup and the family account created dialog.
 */
public final class BindMobileBinding implements ViewBinding {
    /**
     * Typed as View because the roots differ: a LinearLayout comes from the first five
     * constructors and a RelativeLayout from the family dialog constructor.
     */
    public final View rootView;

    /**
     * Friend search fields, from closeButton through resultList. Only the first constructor sets
     * them, and they are null for every other layout.
     */
    public final TextView closeButton;

    public final ImageView backButton;

    public final EditText searchInput;

    public final ImageView clearIcon;

    public final LinearLayout resultContainer;

    public final RecyclerView resultList;

    /**
     * Tab bar fields, from ongoingTab through finishedTitle. The constructor's first tab,
     * indicator and title become the ongoing ones, and the second ones become the finished ones.
     */
    public final RelativeLayout ongoingTab;

    public final RoundLayout ongoingIndicator;

    public final RelativeLayout finishedTab;

    public final RoundLayout finishedIndicator;

    public final TextView ongoingTitle;

    public final TextView finishedTitle;

    /**
     * Label detail fields. filterText and selectText get the constructor's first and second
     * TextView, in that order.
     */
    public final TextView filterText;

    public final TextView selectText;

    public final RelativeLayout actionLayout;

    public final BottomSelectView bottomSelectView;

    public final RecyclerView recyclerView;

    /**
     * A nested binding rather than a view. Both the label detail and the privacy constructors fill
     * it, so a non-null titleBar alone does not tell those two layouts apart. It is null for the
     * other four.
     */
    public final ProfileBinding titleBar;

    /**
     * Privacy fields, from debugModeCheck through visibleModeCheck, filled only by the privacy
     * constructor.
     */
    public final CheckBox debugModeCheck;

    public final RelativeLayout profileRow;

    public final RelativeLayout resetRow;

    public final CheckBox recommendFriendCheck;

    public final CheckBox visibleModeCheck;

    /**
     * Bind mobile popup fields, from lockTip through otherBindLayout.
     */
    public final TextView lockTip;

    public final ShadowLayout next;

    public final CustomEditTextView mobile;

    public final CustomEditTextView sms;

    public final LinearLayout otherBindLayout;

    /**
     * Family account dialog fields, from saveButton through passwordText.
     */
    public final ShadowLayout saveButton;

    public final RelativeLayout closeLayout;

    public final RelativeLayout captureLayout;

    public final TextView emailText;

    public final TextView passwordText;

    /** Friend search page. */
    public BindMobileBinding(LinearLayout root, TextView actionText, ImageView leftIcon,
            EditText searchInput, ImageView rightIcon, LinearLayout searchLayout,
            RecyclerView resultList) {
        this.rootView = root;
        this.closeButton = actionText;
        this.backButton = leftIcon;
        this.searchInput = searchInput;
        this.clearIcon = rightIcon;
        this.resultContainer = searchLayout;
        this.resultList = resultList;
        // Every field not in the friend search layout is set to null. Java requires each final
        // field to be assigned exactly once in every constructor, so each constructor lists all
        // thirty-two fields.
        this.ongoingTab = null;
        this.ongoingIndicator = null;
        this.finishedTab = null;
        this.finishedIndicator = null;
        this.ongoingTitle = null;
        this.finishedTitle = null;
        this.filterText = null;
        this.selectText = null;
        this.actionLayout = null;
        this.bottomSelectView = null;
        this.recyclerView = null;
        this.titleBar = null;
        this.debugModeCheck = null;
        this.profileRow = null;
        this.resetRow = null;
        this.recommendFriendCheck = null;
        this.visibleModeCheck = null;
        this.lockTip = null;
        this.next = null;
        this.mobile = null;
        this.sms = null;
        this.otherBindLayout = null;
        this.saveButton = null;
        this.closeLayout = null;
        this.captureLayout = null;
        this.emailText = null;
        this.passwordText = null;
    }

    /** Tab bar of the all votes page. */
    public BindMobileBinding(LinearLayout root, RelativeLayout firstTab,
            RoundLayout firstIndicator, RelativeLayout secondTab, RoundLayout secondIndicator,
            TextView firstTitle, TextView secondTitle) {
        // All six overloads take seven arguments, so Java picks the constructor by the argument
        // types alone. Passing an untyped null for a view can make the call ambiguous, so such an
        // argument needs a cast.
        this.rootView = root;
        this.ongoingTab = firstTab;
        this.ongoingIndicator = firstIndicator;
        this.finishedTab = secondTab;
        this.finishedIndicator = secondIndicator;
        this.ongoingTitle = firstTitle;
        this.finishedTitle = secondTitle;
        this.closeButton = null;
        this.backButton = null;
        this.searchInput = null;
        this.clearIcon = null;
        this.resultContainer = null;
        this.resultList = null;
        this.filterText = null;
        this.selectText = null;
        this.actionLayout = null;
        this.bottomSelectView = null;
        this.recyclerView = null;
        this.titleBar = null;
        this.debugModeCheck = null;
        this.profileRow = null;
        this.resetRow = null;
        this.recommendFriendCheck = null;
        this.visibleModeCheck = null;
        this.lockTip = null;
        this.next = null;
        this.mobile = null;
        this.sms = null;
        this.otherBindLayout = null;
        this.saveButton = null;
        this.closeLayout = null;
        this.captureLayout = null;
        this.emailText = null;
        this.passwordText = null;
    }

    /** Label detail page. */
    public BindMobileBinding(LinearLayout root, TextView firstText, TextView secondText,
            RelativeLayout actionLayout, BottomSelectView bottomSelectView,
            RecyclerView recyclerView, ProfileBinding titleBar) {
        this.rootView = root;
        this.filterText = firstText;
        this.selectText = secondText;
        this.actionLayout = actionLayout;
        this.bottomSelectView = bottomSelectView;
        this.recyclerView = recyclerView;
        // The ProfileBinding is stored as given, the same way the privacy constructor stores its
        // own.
        this.titleBar = titleBar;
        this.closeButton = null;
        this.backButton = null;
        this.searchInput = null;
        this.clearIcon = null;
        this.resultContainer = null;
        this.resultList = null;
        this.ongoingTab = null;
        this.ongoingIndicator = null;
        this.finishedTab = null;
        this.finishedIndicator = null;
        this.ongoingTitle = null;
        this.finishedTitle = null;
        this.debugModeCheck = null;
        this.profileRow = null;
        this.resetRow = null;
        this.recommendFriendCheck = null;
        this.visibleModeCheck = null;
        this.lockTip = null;
        this.next = null;
        this.mobile = null;
        this.sms = null;
        this.otherBindLayout = null;
        this.saveButton = null;
        this.closeLayout = null;
        this.captureLayout = null;
        this.emailText = null;
        this.passwordText = null;
    }

    /** Privacy and permission page. */
    public BindMobileBinding(LinearLayout root, CheckBox firstCheckBox, RelativeLayout firstRow,
            RelativeLayout secondRow, CheckBox secondCheckBox, ProfileBinding titleBar,
            CheckBox thirdCheckBox) {
        this.rootView = root;
        // The three CheckBox arguments map by position: the first becomes debugModeCheck, the
        // second recommendFriendCheck and the third (after titleBar) visibleModeCheck. They share
        // a type, so swapping them still compiles but binds the wrong box.
        this.debugModeCheck = firstCheckBox;
        this.profileRow = firstRow;
        this.resetRow = secondRow;
        this.recommendFriendCheck = secondCheckBox;
        this.titleBar = titleBar;
        this.visibleModeCheck = thirdCheckBox;
        this.closeButton = null;
        this.backButton = null;
        this.searchInput = null;
        this.clearIcon = null;
        this.resultContainer = null;
        this.resultList = null;
        this.ongoingTab = null;
        this.ongoingIndicator = null;
        this.finishedTab = null;
        this.finishedIndicator = null;
        this.ongoingTitle = null;
        this.finishedTitle = null;
        this.filterText = null;
        this.selectText = null;
        this.actionLayout = null;
        this.bottomSelectView = null;
        this.recyclerView = null;
        this.lockTip = null;
        this.next = null;
        this.mobile = null;
        this.sms = null;
        this.otherBindLayout = null;
        this.saveButton = null;
        this.closeLayout = null;
        this.captureLayout = null;
        this.emailText = null;
        this.passwordText = null;
    }

    /** Bind mobile popup. */
    public BindMobileBinding(LinearLayout root, TextView textView, ShadowLayout shadowLayout,
            CustomEditTextView firstEditText, CustomEditTextView secondEditText,
            LinearLayout linearLayout, TextView title) {
        this.rootView = root;
        // The title argument is accepted but never stored, so this popup exposes no title field.
        this.lockTip = textView;
        this.next = shadowLayout;
        // The order is crossed here: the second CustomEditTextView argument becomes mobile and the
        // first becomes sms. Both have the same type, so passing them the other way round compiles
        // without any error.
        this.mobile = secondEditText;
        this.sms = firstEditText;
        this.otherBindLayout = linearLayout;
        this.closeButton = null;
        this.backButton = null;
        this.searchInput = null;
        this.clearIcon = null;
        this.resultContainer = null;
        this.resultList = null;
        this.ongoingTab = null;
        this.ongoingIndicator = null;
        this.finishedTab = null;
        this.finishedIndicator = null;
        this.ongoingTitle = null;
        this.finishedTitle = null;
        this.filterText = null;
        this.selectText = null;
        this.actionLayout = null;
        this.bottomSelectView = null;
        this.recyclerView = null;
        this.titleBar = null;
        this.debugModeCheck = null;
        this.profileRow = null;
        this.resetRow = null;
        this.recommendFriendCheck = null;
        this.visibleModeCheck = null;
        this.saveButton = null;
        this.closeLayout = null;
        this.captureLayout = null;
        this.emailText = null;
        this.passwordText = null;
    }

    /** Family account created dialog. */
    public BindMobileBinding(RelativeLayout root, ShadowLayout saveButton,
            RelativeLayout closeLayout, RelativeLayout contentLayout, RelativeLayout rootLayout,
            TextView emailText, TextView passwordText) {
        this.rootView = root;
        // Of the four RelativeLayout arguments, root becomes rootView, closeLayout is kept,
        // contentLayout is stored as captureLayout and rootLayout is dropped.
        this.saveButton = saveButton;
        this.closeLayout = closeLayout;
        this.captureLayout = contentLayout;
        this.emailText = emailText;
        this.passwordText = passwordText;
        this.closeButton = null;
        this.backButton = null;
        this.searchInput = null;
        this.clearIcon = null;
        this.resultContainer = null;
        this.resultList = null;
        this.ongoingTab = null;
        this.ongoingIndicator = null;
        this.finishedTab = null;
        this.finishedIndicator = null;
        this.ongoingTitle = null;
        this.finishedTitle = null;
        this.filterText = null;
        this.selectText = null;
        this.actionLayout = null;
        this.bottomSelectView = null;
        this.recyclerView = null;
        this.titleBar = null;
        this.debugModeCheck = null;
        this.profileRow = null;
        this.resetRow = null;
        this.recommendFriendCheck = null;
        this.visibleModeCheck = null;
        this.lockTip = null;
        this.next = null;
        this.mobile = null;
        this.sms = null;
        this.otherBindLayout = null;
    }

    @Override
    public View getRoot() {
        // Returns the root the chosen constructor received. It is null only if that constructor
        // was handed a null root.
        return rootView;
    }
}
