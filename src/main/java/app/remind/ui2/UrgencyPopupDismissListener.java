package app.remind.ui2;

import com.lxj.xpopup.core.BasePopupView;

import callback.PopupListener;

/**
 * Undoes the 180 degree arrow turn made when the urgency popup opens.
 */
public final class UrgencyPopupDismissListener extends PopupListener {
    public final AddRemindFragment fragment;

    public UrgencyPopupDismissListener(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    @Override // callback.PopupListener
    public final void onDismiss(BasePopupView basePopupView) {
        this.fragment.binding.urgencyArrow.setRotation(0.0f);
    }
}
