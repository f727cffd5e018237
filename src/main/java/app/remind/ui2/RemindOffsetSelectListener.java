package app.remind.ui2;

import com.caltarel.remind.bean.PopupItem;
import com.caltarel.remind.popup.CommonSelectPopup;

/**
 * Takes the offset picked in the advance popup: the first offset (advance remind) or, with
 * second set, the second one. The value is stored on the fragment and its title shown in the row.
 */
public final class RemindOffsetSelectListener implements CommonSelectPopup.PopupItemCallback {
    public final AddRemindFragment fragment;
    public final boolean second;

    public RemindOffsetSelectListener(AddRemindFragment fragment, boolean second) {
        this.fragment = fragment;
        this.second = second;
    }

    @Override
    public void onItemSelected(PopupItem item) {
        if (second) {
            fragment.quadraticRemindMinute = item.getValue();
            fragment.binding.secondRemindText.setText(item.getTitle());
        } else {
            fragment.advanceRemindMinute = item.getValue();
            fragment.binding.advanceRemindText.setText(item.getTitle());
        }
    }
}
