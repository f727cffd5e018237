/*
 * Opens the reminder detail for the item at a fixed position, captured when the listener is
 * created rather than read at tap time.
 */
package app.friends;

import android.view.View;

import com.caltarel.remind.database.RealmRemindModel;

import java.util.List;

public final class RemindItemClickListener implements View.OnClickListener {
    public final RemindHomeFragment owner;
    public final List items;
    public final int position;

    public RemindItemClickListener(RemindHomeFragment owner, List items, int position) {
        this.owner = owner;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // If the list shrinks after creation, a stale position throws IndexOutOfBoundsException.
        owner.openRemindDetail((RealmRemindModel) items.get(position));
    }
}
