/*
 * Bottom sheet for picking one of three map modes. onCreate checks and binds its four views, then
 * gives three text views handlers that dismiss the sheet and report a mode number to the stored
 * listener. The container gets a handler that only dismisses. The listener is held as a
 * ModeSelectListener, which declares no methods, so each report goes through a cast to
 * MapModeOpenListener.ModeChangeCallback.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.view.RoundLayout;

import app.ui.binding.TitleRowBinding;
import app.view.finder.ViewFinder;

public class MapModePopupView extends BottomPopupView {
    public TitleRowBinding binding;

    /**
     * May be null, in which case a choice only dismisses the sheet. A non-null listener must also
     * implement MapModeOpenListener.ModeChangeCallback, or the cast in the handlers throws
     * ClassCastException on the first choice.
     */
    public ModeSelectListener listener;

    public MapModePopupView(Activity activity, ModeSelectListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_map_mode;
    }

    /**
     * The four views are looked up as a chain, each only after the previous one was found. id
     * tracks the current lookup, so the exception names the view that was absent.
     */
    @Override
    public final void onCreate() {
        View root = getPopupImplView();
        int id = 2131296886;
        RoundLayout containerLayout = (RoundLayout) ViewFinder.findChildViewById(root, 2131296886);
        if (containerLayout != null) {
            id = 2131296969;
            TextView firstText = (TextView) ViewFinder.findChildViewById(root, 2131296969);
            if (firstText != null) {
                id = 2131297024;
                TextView secondText = (TextView) ViewFinder.findChildViewById(root, 2131297024);
                if (secondText != null) {
                    id = 2131297045;
                    TextView thirdText = (TextView) ViewFinder.findChildViewById(root, 2131297045);
                    if (thirdText != null) {
                        binding = new TitleRowBinding((LinearLayout) root, containerLayout, firstText, secondText, thirdText);
                        // thirdText reports mode 0, binding.valueTop mode 1 and
                        // binding.labelTop mode 2. dismiss() is called before the callback in each
                        // handler.
                        thirdText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                                if (listener != null)
                                    ((MapModeOpenListener.ModeChangeCallback) listener).onModeSelected(0);
                            }
                        });
                        binding.valueTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                                if (listener != null)
                                    ((MapModeOpenListener.ModeChangeCallback) listener).onModeSelected(1);
                            }
                        });
                        ((TextView) binding.labelTop).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                                if (listener != null)
                                    ((MapModeOpenListener.ModeChangeCallback) listener).onModeSelected(2);
                            }
                        });

                        ((RoundLayout) binding.root).setOnClickListener(new View.OnClickListener() {
                            // Tapping the container dismisses the sheet without calling the
                            // listener, so no mode is reported.
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        return;
                    }
                }
            }
        }
        // Reached only after a failed lookup; the name comes from the id of that lookup.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Declares no methods and serves only as the stored type of listener. Callers reach
     * onModeSelected through the cast in onCreate.
     */
    public interface ModeSelectListener {
    }
}
