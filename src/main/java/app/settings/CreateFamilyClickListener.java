/*
 * On a click on the family account list, opens the screen that creates a family account.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.CreateFamilyAccountActivity;
import com.caltarel.remind.activity.mine.FamilyAccountListActivity;

import app.view.helper.GuardedClickListener;

public final class CreateFamilyClickListener extends GuardedClickListener {
    public final FamilyAccountListActivity activity;

    public CreateFamilyClickListener(FamilyAccountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        // The list activity serves as both the intent's context and the launcher.
        activity.startActivity(new Intent(activity, CreateFamilyAccountActivity.class));
    }
}
