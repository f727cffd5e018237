/*
 * A dialog whose close area and confirm button both only dismiss it. onCreate binds the inflated
 * views and installs both handlers, and show installs them again, replacing the earlier ones.
 * Outside taps do not close it.
 */
package com.caltarel.remind.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.R;

import app.ui.binding.ActivityBroadcastListBinding;

import app.view.finder.ViewFinder;

public class TomatoRestDialog extends Dialog {
    public ActivityBroadcastListBinding binding;

    /**
     * The constructor is protected, so only classes in this package or subclasses can create the
     * dialog; it passes no style resource, so the context's default dialog theme applies.
     */
    protected TomatoRestDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each lookup below stores its id before the null check, so the throw at the end names the
        // first view that is missing.
        View v = getLayoutInflater().inflate(2131493016, null, false);
        // bind the layout's views; a missing one aborts with its resource name
        int id = 2131296485;
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(v, id);
        if (relativeLayout != null) {
            id = 2131296498;
            RoundLayout roundLayout = (RoundLayout) ViewFinder.findChildViewById(v, id);
            if (roundLayout != null) {
                id = R.id.content;
                RelativeLayout content = (RelativeLayout) ViewFinder.findChildViewById(v, id);
                if (content != null) {
                    id = 2131297653;
                    TextView textView = (TextView) ViewFinder.findChildViewById(v, id);
                    if (textView != null) {
                        id = 2131297692;
                        TextView secondTextView = (TextView) ViewFinder.findChildViewById(v, id);
                        if (secondTextView != null) {
                            // The inflated root must be a RelativeLayout, because it is cast here
                            // and then set as the content view.
                            binding = new ActivityBroadcastListBinding((RelativeLayout) v, relativeLayout, roundLayout,
                                    content, textView, secondTextView, 2);
                            setContentView((RelativeLayout) binding.root);
                            setupClickListeners();
                            setCanceledOnTouchOutside(false);
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override
    public final void show() {
        super.show();
        // binding is set by now, because super.show runs onCreate on the first call.
        setupClickListeners();
    }

    public final void setupClickListeners(){
        ((RelativeLayout) binding.closeLayout).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ((RoundLayout) binding.confirmButton).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
