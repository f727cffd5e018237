/*
 * Bottom popup for creating or renaming a label. A non-null LabelInfo puts it in edit mode, with
 * the name pre-filled and the save button already selected; null opens it empty with a create
 * title. onCreate looks up each required view and throws with the name of the first one missing.
 * It then attaches a text watcher to the name field and click listeners to the close image and
 * save button. onDismiss hides the keyboard through the name field's window token, so it relies on
 * onCreate having set binding.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.friend2.ActionClickListener;

import app.remind.listener2.DispatchingClickListener;

import app.popup.listeners.LabelEditWatcher;

import app.ui.binding.ActivityBroadcastListBinding;

import app.view.finder.ViewFinder;

import com.lihang.ShadowLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.label.LabelInfo;

public class LabelEditPopupView extends BottomPopupView {

    /**
     * The label being edited, or null when a new one is being created.
     */
    public LabelInfo label;

    /**
     * Kept for the input method service lookup in onDismiss.
     */
    public Activity activity;

    public boolean editMode = true;

    public LabelSaveCallback callback;

    public ActivityBroadcastListBinding binding;

    public LabelEditPopupView(Activity context, LabelInfo label, LabelSaveCallback callback) {

        super(context);

        this.activity = context;

        this.label = label;

        // editMode must be settled here: onCreate() reads label only when editMode is true, so a null
        // label is never dereferenced.
        if (label == null) {
            editMode = false;
        }

        this.callback = callback;

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.activity_broadcast_list;
    }

    @Override
    public final void onCreate() {

        View popupImplView = getPopupImplView();
        // id tracks the lookup in progress, so the exception below names the first view that was
        // not found.
        int id = 2131296455;
        ImageView closeImage = (ImageView) ViewFinder.findChildViewById(popupImplView, 2131296455);
        if (closeImage != null) {
            id = 2131296500;
            ShadowLayout saveButton = (ShadowLayout) ViewFinder.findChildViewById(popupImplView, 2131296500);
            if (saveButton != null) {
                id = 2131296646;
                EditText nameInput = (EditText) ViewFinder.findChildViewById(popupImplView, 2131296646);
                if (nameInput != null) {
                    id = 2131297675;
                    TextView labelText = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297675);
                    if (labelText != null) {
                        id = 2131297692;
                        TextView titleText = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297692);
                        if (titleText != null) {

                            // The binding gets the root and the five found views. The only
                            // EditText comes back as fifthView, the only ImageView as thirdView
                            // and the only ShadowLayout as fourthView.
                            ActivityBroadcastListBinding newBinding = binding = new ActivityBroadcastListBinding(
                                    (LinearLayout) popupImplView, closeImage, saveButton, nameInput, labelText, titleText, 3);

                            // In edit mode the name is written into the field and the cursor is
                            // put after its last character, which needs getName() to be non-null.
                            // The save button is also marked selected.
                            if (editMode) {

                                ((EditText) newBinding.fifthView).setText(label.getName());

                                ((EditText) binding.fifthView).setSelection(label.getName().length());

                                ((ShadowLayout) binding.fourthView).setSelected(true);

                            } else {

                                // Only the create case changes the title; in edit mode the title
                                // from the layout stays.
                                titleText.setText("新建分组标签");

                            }

                            // The watcher is added after any pre-filled name is set, so the
                            // setText in edit mode does not pass through it.
                            LabelEditWatcher watcher = new LabelEditWatcher(this);

                            ((EditText) binding.fifthView).addTextChangedListener(watcher);

                            ((ImageView) binding.thirdView).setOnClickListener(new ActionClickListener(this, 18));

                            ((ShadowLayout) binding.fourthView).setOnClickListener(new DispatchingClickListener(this, 17));

                            return;
                        }
                    }
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void onDismiss() {
        // Hides the soft keyboard shown for the name field; binding must already exist, or this
        // fails.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((EditText) binding.fifthView).getWindowToken(), 0);
    }

    public interface LabelSaveCallback {
        void onLabelSaved(LabelInfo labelInfo, boolean b);
    }

}
