/*
 * A two-button confirmation dialog. Confirm dismisses it and, when a listener is set, gives the
 * listener's model a fresh random id and syncs that model to the calendar as a one-item list.
 * Cancel only dismisses. onCreate binds the inflated views and installs the handlers, and show
 * installs them again, replacing the earlier ones.
 */
package com.caltarel.remind.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltarel.remind.activity.FriendRemindCreateListener;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.R;

import app.common.RemindUtils;
import app.ui.binding.FamilyAccountBinding;
import app.view.finder.ViewFinder;

import java.util.Collections;
import java.util.UUID;

public class FriendRemindCreateDialog extends Dialog {
    /**
     * The confirm handler casts this to FriendRemindCreateListener, so a non-null value must be
     * that type.
     */
    public FriendRemindListener listener;

    public FamilyAccountBinding binding;

    public FriendRemindCreateDialog(Context context){
        super(context, 2131886316);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = getLayoutInflater().inflate(2131493013, null, false);
        // bind the layout's views; a missing one aborts with its resource name
        int id = 2131296535;
        RoundLayout firstButton = (RoundLayout) ViewFinder.findChildViewById(v, id);
        if (firstButton != null) {
            id = R.id.content;
            RelativeLayout content = (RelativeLayout) ViewFinder.findChildViewById(v, id);
            if (content != null) {
                id = 2131296598;
                RoundLayout secondButton = (RoundLayout) ViewFinder.findChildViewById(v, id);
                if (secondButton != null) {
                    id = 2131297552;
                    TextView textView = (TextView) ViewFinder.findChildViewById(v, id);
                    if (textView != null) {
                        // The layout's root must be a RelativeLayout, because it is cast here and
                        // used as the content view.
                        RelativeLayout root = (RelativeLayout) v;
                        binding = new FamilyAccountBinding(root, firstButton, content, secondButton, textView, 3);
                        setContentView(root);
                        setupClickListeners();
                        setCanceledOnTouchOutside(false);
                        return;
                    }
                }
            }
        }
        // Reached when any lookup returns null, and it names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override
    public final void show() {
        super.show();
        // Runs after super.show has created the dialog, so binding is set; on the first show,
        // onCreate has already installed the same handlers.
        setupClickListeners();
    }

    public final void setupClickListeners(){
        ((RoundLayout) binding.confirmButton).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The dialog closes before the sync starts; with no listener, confirm only closes
                // it.
                dismiss();
                if(listener != null){
                    FriendRemindCreateListener handler = (FriendRemindCreateListener)listener;
                    // The model's id is overwritten with a new random UUID before the model is
                    // converted, so the synced detail carries that new id.
                    handler.runnable.model.setId(UUID.randomUUID().toString());
                    RemindUtils.syncToCalendar(handler.runnable.activity, Collections.singletonList(RemindUtils.toRemindDetail(handler.runnable.model)), true);
                }
            }
        });

        ((RoundLayout) binding.cancelButton).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface FriendRemindListener{
    }
}
