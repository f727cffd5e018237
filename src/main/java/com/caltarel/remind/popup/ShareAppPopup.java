/*
 * Bottom share sheet with three share options and a close icon. onCreate checks that four child
 * views exist, builds the binding, and shows or hides one option layout according to
 * showShareButton. Each option dismisses the popup, then reports its number to the OnShareListener
 * if one is set.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;

import app.ui.binding.ItemPanelBinding;
import app.common.RemindUtils;
import app.view.finder.ViewFinder;

public class ShareAppPopup extends BottomPopupView {
    public ItemPanelBinding binding;
    public OnShareListener listener;
    /**
     * Set once in the constructor and read only in onCreate. Changing it after the popup is
     * created does not show or hide the option again.
     */
    public boolean showShareButton;

    public ShareAppPopup(Activity activity, boolean showThirdButton, OnShareListener listener) {
        super(activity);
        this.listener = listener;
        this.showShareButton = showThirdButton;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493227;
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        int id;
        // id tracks the current lookup, so a break leaves it pointing at the missing view for the
        // exception message.
        missingId: {
            id = 2131296432;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(popupImplView, id);
            if (icon == null) {
                break missingId;
            }
            id = 2131296513;
            LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(popupImplView, id);
            if (firstLayout == null) {
                break missingId;
            }
            id = 2131296518;
            View optionalLayout = (LinearLayout) ViewFinder.findChildViewById(popupImplView, id);
            if (optionalLayout == null) {
                break missingId;
            }
            id = 2131296520;
            LinearLayout lastLayout = (LinearLayout) ViewFinder.findChildViewById(popupImplView, id);
            if (lastLayout == null) {
                break missingId;
            }
            binding = new ItemPanelBinding((LinearLayout) popupImplView, icon, firstLayout, optionalLayout, lastLayout, 2);
            // GONE removes the option from layout entirely, unlike INVISIBLE, so the remaining
            // options close up the space it would take.
            optionalLayout.setVisibility(showShareButton ? VISIBLE : GONE);
            ((LinearLayout) binding.footerView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every option dismisses the popup before calling onShare, so whatever the
                    // listener opens starts after this sheet begins closing. With no listener, a
                    // click only closes the sheet.
                    dismiss();
                    if (listener != null) {
                        listener.onShare(1);
                    }
                }
            });
            ((LinearLayout) binding.valueView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onShare(2);
                    }
                }
            });
            ((LinearLayout) binding.labelView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onShare(3);
                    }
                }
            });
            ((ImageView) binding.iconView).setOnClickListener(new View.OnClickListener() {
                // The icon only calls dismiss() and never notifies the listener.
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Normal exit. The code below runs only after a lookup broke out of the labeled block.
            return;
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // message.
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Implemented by the caller to learn which share option was tapped.
     */
    public interface OnShareListener {
        /**
         * target is 1, 2 or 3: the first, second or third share option.
         */
        void onShare(int target);
    }
}
