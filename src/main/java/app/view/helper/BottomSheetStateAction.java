/*
 * Accessibility command that moves a bottom sheet behavior to the fixed state given at
 * construction.
 */
package app.view.helper;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.caltarel.remind.view.ViewBottomSheetBehavior;

public final class BottomSheetStateAction implements AccessibilityViewCommand {
    /** 底部弹出行为 */
    public final ViewBottomSheetBehavior behavior;
    /**
     * Passed unchanged to setState each time the command runs.
     */
    public final int targetState;

    public BottomSheetStateAction(ViewBottomSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public boolean perform(View view, CommandArguments commandArguments) {
        this.behavior.setState(this.targetState);
        // Returns true on every call, so the action is reported as handled whatever setState did.
        return true;
    }
}
