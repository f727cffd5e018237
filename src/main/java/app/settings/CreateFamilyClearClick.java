package app.settings;

import android.view.View;

import com.caltarel.remind.activity.mine.CreateFamilyAccountActivity;

/**
 * Clears the name field; the text watcher then hides this button again.
 */
public final class CreateFamilyClearClick implements View.OnClickListener {

    public final CreateFamilyAccountActivity activity;

    public CreateFamilyClearClick(CreateFamilyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.binding.editFirst.setText("");
    }
}
