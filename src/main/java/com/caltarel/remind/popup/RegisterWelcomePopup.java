/*
 * Shows a centered welcome popup with three clickable areas. Each click writes a point log with
 * its own event code and the current time, then closes the popup. Two of the areas also call
 * postDelayed on the listener with a number that identifies the choice; the third only closes.
 * Before wiring anything, onCreate checks that all four required child views exist and throws
 * naming the first one that is missing.
 */
package com.caltarel.remind.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.caltarel.remind.activity.WelcomePopupListener;
import com.caltarel.remind.database.PointLogUpload;
import com.caltarel.remind.R;

import app.ui.binding.ItemPanelBinding;
import app.common.RemindUtils;
import remind.data.AppContextProvider;
import app.view.helper.GuardedClickListener;
import app.view.finder.ViewFinder;

public class RegisterWelcomePopup extends CenterPopupView {
    public ItemPanelBinding binding;
    /**
     * Typed as RegisterWelcomeListener, which declares no methods. The click handlers reach
     * postDelayed by casting this field at run time, so the compiler cannot check that the passed
     * object supports it.
     */
    public RegisterWelcomeListener listener;

    public RegisterWelcomePopup(Context context, RegisterWelcomeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493248;
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        int id;
        // id tracks the current lookup, so a break leaves it pointing at the missing view for the
        // exception message.
        missingId: {
            id = 2131296424;
            RelativeLayout firstLayout = (RelativeLayout) ViewFinder.findChildViewById(popupImplView, id);
            if (firstLayout == null) {
                break missingId;
            }
            id = 2131296432;
            RelativeLayout dismissLayout = (RelativeLayout) ViewFinder.findChildViewById(popupImplView, id);
            if (dismissLayout == null) {
                break missingId;
            }
            id = 2131296461;
            RelativeLayout lastLayout = (RelativeLayout) ViewFinder.findChildViewById(popupImplView, id);
            if (lastLayout == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(popupImplView, id);
            if (image == null) {
                break missingId;
            }
            // The binding is built only once all four views are found. If any view is missing,
            // binding stays null and no click handler is attached.
            binding = new ItemPanelBinding((RelativeLayout) popupImplView, firstLayout, dismissLayout, lastLayout, image);
            // The dismiss target only logs eventCode103 and calls dismiss(); it never reaches the
            // listener.
            dismissLayout.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    // Each point log goes into the Realm returned by
                    // AppContextProvider.getRealm(). It carries the same 0 second argument and the
                    // click time in epoch milliseconds.
                    remind.data.RemindUtils.savePointLog(AppContextProvider.getRealm(),
                            new PointLogUpload(RemindUtils.eventCode103, 0, System.currentTimeMillis()));
                    RegisterWelcomePopup.this.dismiss();
                }
            });
            ((RelativeLayout) binding.footerView).setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    // The footer click logs eventCode101 and the label click logs eventCode102.
                    // Both follow the same order: write the log, dismiss, then notify the
                    // listener.
                    remind.data.RemindUtils.savePointLog(AppContextProvider.getRealm(),
                            new PointLogUpload(RemindUtils.eventCode101, 0, System.currentTimeMillis()));
                    RegisterWelcomePopup.this.dismiss();
                    // The listener may be null; when set it must be a
                    // WelcomePopupListener or the cast throws. Here dismiss() runs before
                    // postDelayed, with 1 for the footer and 2 for the label.
                    if (listener != null) {
                        ((WelcomePopupListener) listener).postDelayed(1);
                    }
                }
            });
            ((RelativeLayout) binding.labelView).setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    remind.data.RemindUtils.savePointLog(AppContextProvider.getRealm(),
                            new PointLogUpload(RemindUtils.eventCode102, 0, System.currentTimeMillis()));
                    RegisterWelcomePopup.this.dismiss();
                    if (listener != null) {
                        ((WelcomePopupListener) listener).postDelayed(2);
                    }
                }
            });
            // Normal exit. The code below runs only after a lookup broke out of the labeled block.
            return;
        }
        // getResourceName maps the numeric id to its package:type/entry name, so the exception
        // message says which view the layout lacks.
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface RegisterWelcomeListener {
    }
}
