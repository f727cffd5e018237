/*
 * Opens the remark screen, seeding it with the pictures and remark text of the fragment's current
 * annex.
 */
package app.remind.ui2;

import android.content.Intent;
import android.view.View;

import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.remind.RemindRemarkActivity;
import com.caltarel.remind.bean.remind.RemindAnnex;

public final class OpenRemarkListener extends GuardedClickListener {
    public final AddRemindFragment fragment;

    public OpenRemarkListener(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    @Override // app.view.helper.GuardedClickListener
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), RemindRemarkActivity.class);
        RemindAnnex remindAnnex = this.fragment.annex;
        // With no annex yet, the intent carries no pics or remark extras at all.
        if (remindAnnex != null) {
            intent.putExtra("pics", remindAnnex.getPics());
            intent.putExtra("remark", this.fragment.annex.getRemark());
        }
        this.fragment.startActivity(intent);
    }
}
