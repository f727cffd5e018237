/*
 * Sets the urgency arrow back to rotation 0 when the urgency popup closes, undoing the 180-degree
 * turn made when RemindOptionClickListener shows it.
 */
package app.remind.ui2;

import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public final class UrgencyPopupDismissListener extends SimpleCallback {
    public final AddRemindFragment fragment;

    public UrgencyPopupDismissListener(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    @Override // SimpleCallback
    public final void onDismiss(BasePopupView basePopupView) {
        this.fragment.binding.urgencyArrow.setRotation(0.0f);
    }
}
