/*
 * Centered dialog for editing a friend's remark. onCreate() resolves six child views in a fixed
 * order, throws a NullPointerException naming the first missing one, and wraps them with the root
 * in a binding. Click and text-change handling go to separate listener classes, each given this
 * popup. A non-null initial remark is pre-filled with the cursor after its last character.
 * RemarkListener declares the single onSaveRemark callback held in the listener field.
 */
package com.caltarel.remind.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caltarel.remind.view.RoundLinearLayout;

import app.remind.listener2.DispatchingClickListener;
import app.ui.binding.QrScanBinding;
import app.popup.listeners.DismissFriendRemarkClickListener;
import app.popup.listeners.FriendRemarkTextWatcher;
import app.view.finder.ViewFinder;

public class EditFriendRemarkPopup extends CenterPopupView {

    public QrScanBinding binding;
    /**
     * Initial text for the edit field; null leaves the field as the layout defines it.
     */
    public String remark;
    public RemarkListener listener;

    public EditFriendRemarkPopup(Context context, String remark, RemarkListener listener) {
        super(context);
        this.remark = remark;
        this.listener = listener;
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        // i follows the view being looked up, so the exception at the end names exactly the one
        // that was missing.
        int i = 2131296455;
        ImageView iconView = (ImageView) ViewFinder.findChildViewById(popupImplView, 2131296455);
        if (iconView != null) {
            i = 2131296535;
            RelativeLayout leftLayout = (RelativeLayout) ViewFinder.findChildViewById(popupImplView, 2131296535);
            if (leftLayout != null) {
                i = 2131296536;
                TextView leftText = (TextView) ViewFinder.findChildViewById(popupImplView, 2131296536);
                if (leftText != null) {
                    i = 2131296598;
                    RelativeLayout rightLayout = (RelativeLayout) ViewFinder.findChildViewById(popupImplView, 2131296598);
                    if (rightLayout != null) {
                        i = 2131296599;
                        TextView rightText = (TextView) ViewFinder.findChildViewById(popupImplView, 2131296599);
                        if (rightText != null) {
                            i = 2131296646;
                            EditText remarkEdit = (EditText) ViewFinder.findChildViewById(popupImplView, 2131296646);
                            if (remarkEdit != null) {
                                // The root is cast rather than looked up, so a root of any other
                                // type throws ClassCastException here.
                                RoundLinearLayout rootLayout = (RoundLinearLayout) popupImplView;
                                // rootLayout is passed twice: as the binding's root and again as
                                // its last view argument.
                                binding = new QrScanBinding(rootLayout, iconView, leftLayout, leftText, rightLayout, rightText, remarkEdit, rootLayout);

                                // The handlers are separate classes built with this popup
                                // instance; the views set below are reached through the binding's
                                // fields and cast back to their concrete types.
                                leftLayout.setOnClickListener(new DismissFriendRemarkClickListener(this));

                                ((RelativeLayout) binding.leftPanel).setOnClickListener(new EditFriendRemarkClickListener(this));

                                ((EditText) binding.bottomBar).addTextChangedListener(new FriendRemarkTextWatcher(this));

                                binding.iconImage.setOnClickListener(new DispatchingClickListener(this, 16));


                                // Copied into a local so the null check and setText read the same
                                // value.
                                String remark = this.remark;
                                // The selection index is the remark's length, so the cursor sits
                                // after the text; for "abc" it goes to index 3.
                                if (remark != null) {
                                    ((EditText) binding.bottomBar).setText(remark);
                                    ((EditText) binding.bottomBar).setSelection(this.remark.length());
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getImplLayoutId() {
        return 2131493232;
    }

    /**
     * Callback type for receiving the saved remark text; none of this class's own methods call it.
     */
    public interface RemarkListener {
        void onSaveRemark(String remark);
    }

}
