/*
 * Opens the contact selection screen from the add-remind fragment. It passes the ids of the
 * friends already selected as the filter list, flags allowing filtered users to be selected and
 * the sheet to be dragged, and a title string.
 */
package app.remind.ui2;

import android.content.Intent;
import android.view.View;

import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.SelectContactActivity;

public final class OpenContactPickerListener extends GuardedClickListener {
    public final AddRemindFragment fragment;

    public OpenContactPickerListener(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    /**
     * Uses startActivity rather than startActivityForResult, so no result comes back to the
     * fragment through onActivityResult.
     */
    @Override // app.view.helper.GuardedClickListener
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), SelectContactActivity.class);
        intent.putExtra("filterUserIds", this.fragment.getSelectedFriendIds());
        intent.putExtra("filterUserCanSelect", true);
        intent.putExtra("isDraggable", true);
        intent.putExtra("titleTextStr", "协助Ta设置提醒");
        this.fragment.startActivity(intent);
    }
}
