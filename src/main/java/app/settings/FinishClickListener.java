/*
 * A plain click handler that closes the edit-user-name screen without saving anything.
 */
package app.settings;

import android.view.View;

import com.caltarel.remind.activity.mine.EditUserNameActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final EditUserNameActivity activity;

    public FinishClickListener(EditUserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
