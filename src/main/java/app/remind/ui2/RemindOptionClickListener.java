/*
 * A click listener whose action, fixed at construction, picks among several tasks. These are
 * repeat-type selection, the Monday option, the urgency popup, the repeat-end row and the history
 * panel toggle. Shared state lives on the fragment: urgencyPopup is built once and then reused.
 * endDate decides whether the repeat-end row toggles its select button or opens the end-date
 * popup, and historyExpanded tracks whether the quick history layout is shown.
 */
package app.remind.ui2;

import android.view.View;

import com.lihang.ShadowLayout;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.UrgencyPopup;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

public final class RemindOptionClickListener implements View.OnClickListener {
    public final int action;
    public final AddRemindFragment fragment;

    public RemindOptionClickListener(AddRemindFragment addRemindFragment, int i) {
        this.action = i;
        this.fragment = addRemindFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        boolean z = false;
        // i2 starts as 8 (View.GONE) and becomes 0 (View.VISIBLE) only where a branch wants the
        // view shown.
        int i2 = 8;
        switch (i) {
            case 0:
                AddRemindFragment addRemindFragment = this.fragment;
                int i3 = AddRemindFragment.DEFAULT_INDEX;
                addRemindFragment.selectRepeatType(view.getId());
                return;
            case 1:
                AddRemindFragment addRemindFragment2 = this.fragment;
                ShadowLayout shadowLayout = addRemindFragment2.binding.mondayOption;
                shadowLayout.setSelected(!shadowLayout.isSelected());
                // Monday uses day code "0". The other day listeners use "1" for Tuesday through "6"
                // for Sunday.
                addRemindFragment2.updateWeekDay(addRemindFragment2.binding.mondayOption.isSelected(), "0");
                return;
            case 2:
                AddRemindFragment addRemindFragment3 = this.fragment;
                BasePopupView basePopupView2 = addRemindFragment3.urgencyPopup;
                // The first click builds the popup above priorityRow, 8 dp away, with no dimmed
                // background and a scale-alpha animation. Dismissal goes to
                // UrgencyPopupDismissListener and choices go to UrgencyPopupListener. Later clicks
                // just show the stored popup again.
                if (basePopupView2 == null) {
                    addRemindFragment3.getContext();
                    PopupInfo popupOptions = new PopupInfo();
                    popupOptions.offsetY = addRemindFragment3.dp2px(8);
                    popupOptions.popupPosition = PopupPosition.Top;
                    popupOptions.hasShadowBg = Boolean.FALSE;
                    popupOptions.atView = addRemindFragment3.binding.priorityRow;
                    popupOptions.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
                    popupOptions.xPopupCallback = new UrgencyPopupDismissListener(addRemindFragment3);
                    UrgencyPopup urgencyPopup = new UrgencyPopup(addRemindFragment3.getContext(), new UrgencyPopupListener(addRemindFragment3));
                    urgencyPopup.popupInfo = popupOptions;
                    urgencyPopup.show();
                    addRemindFragment3.urgencyPopup = urgencyPopup;
                } else {
                    basePopupView2.show();
                }
                // The arrow turns 180 degrees while the popup is open; UrgencyPopupDismissListener
                // sets it back to 0.
                addRemindFragment3.binding.urgencyArrow.setRotation(180.0f);
                return;
            case 3:
                AddRemindFragment addRemindFragment4 = this.fragment;
                // With an end date set, the click flips the select button. A visibility of 8 sets
                // z, i2 becomes 0, and the button shows; any other visibility leaves i2 at 8 and
                // hides it. Without an end date, the end-date popup opens instead.
                if (addRemindFragment4.endDate != null) {
                    View view2 = addRemindFragment4.binding.repeatEndSelectButton;
                    if (view2.getVisibility() == 8) {
                        z = true;
                    }
                    if (z) {
                        i2 = 0;
                    }
                    view2.setVisibility(i2);
                    return;
                }
                addRemindFragment4.showRepeatEndPopup();
                return;
            default:
                AddRemindFragment addRemindFragment5 = this.fragment;
                // historyExpanded is flipped first; i2 keeps its default 8 unless the new value is
                // true, which makes it 0.
                boolean z2 = !addRemindFragment5.historyExpanded;
                addRemindFragment5.historyExpanded = z2;
                View historyContainer = addRemindFragment5.binding.quickItemLayout;
                if (z2) {
                    i2 = 0;
                }
                historyContainer.setVisibility(i2);
                return;
        }
    }
}
