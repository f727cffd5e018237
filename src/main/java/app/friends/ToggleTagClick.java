/*
 * Toggles an on/off state stored as the string tag "0" or "1" on the avatar image, swaps the image
 * to match and broadcasts the new state.
 */
package app.friends;

import android.view.View;

import com.caltarel.remind.bean.EventData;

import app.event.EventBusHelper;
import app.view.helper.GuardedClickListener;

public final class ToggleTagClick extends GuardedClickListener {

    public final LocationShareFragment owner;

    @Override
    public final void onGuardedClick(View view) {
        boolean off = true;
        // A tag of "0" becomes "1" with the first image, and any other number becomes "0". Event
        // 17 then carries true exactly when the new tag is "0".
        boolean turnedOn = Integer.valueOf((String) owner.binding.avatarImage.getTag()).intValue() == 0;
        owner.binding.avatarImage.setImageResource(turnedOn ? 2131624126 : 2131624151);
        owner.binding.avatarImage.setTag(String.valueOf(turnedOn ? 1 : 0));
        EventBusHelper eventBusHelper = new EventBusHelper();
        if (turnedOn) {
            off = false;
        }
        eventBusHelper.dispatch(new EventData(17, Boolean.valueOf(off)));
    }

    public ToggleTagClick(LocationShareFragment locationShareFragment) {
        super();
        this.owner = locationShareFragment;
    }
}
