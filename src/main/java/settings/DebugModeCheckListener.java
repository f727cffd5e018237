package settings;

import android.widget.CompoundButton;

import com.caltarel.remind.activity.mine.PrivacyAndPermissionAc;

import app.common.RemindUtils;
import app.util.PrefUtils;

/**
 * Stores the debug-mode switch locally when the user toggles it.
 */
public final class DebugModeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PrivacyAndPermissionAc activity;

    public DebugModeCheckListener(PrivacyAndPermissionAc ac) {
        this.activity = ac;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Restoring the saved state calls setChecked too; only a real touch is stored.
        if (!compoundButton.isPressed()) {
            return;
        }
        PrefUtils.putBoolean(this.activity, RemindUtils.debugModeKey, isChecked);
    }
}
