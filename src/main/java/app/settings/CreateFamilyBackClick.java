/*
 * Closes the family-account form on tap by finishing the activity; this listener neither sends nor
 * keeps anything that was entered.
 */
package app.settings;

import android.view.View;

import com.caltarel.remind.activity.mine.CreateFamilyAccountActivity;

/**
 * Leaves the family-account form without creating an account.
 */
public final class CreateFamilyBackClick implements View.OnClickListener {

    public final CreateFamilyAccountActivity activity;

    public CreateFamilyBackClick(CreateFamilyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
