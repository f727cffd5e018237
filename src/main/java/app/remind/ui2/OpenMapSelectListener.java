/*
 * Opens the map selection screen from the add-remind fragment when its guarded click fires. It
 * passes no extras and asks for no result back.
 */
package app.remind.ui2;

import android.content.Intent;
import android.view.View;

import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.map.MapSelectActivity;

public final class OpenMapSelectListener extends GuardedClickListener {
    public final AddRemindFragment fragment;

    public OpenMapSelectListener(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    @Override // app.view.helper.GuardedClickListener
    public final void onGuardedClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), MapSelectActivity.class));
    }
}
