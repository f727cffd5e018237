/*
 * Opens the reminder detail for the first item of the list it was given, whatever view was tapped.
 */
package app.friends;

import android.view.View;

import com.caltarel.remind.database.RealmRemindModel;

import java.util.List;

public final class RemindClickListener implements View.OnClickListener {
    public final RemindHomeFragment owner;
    public final List items;

    public RemindClickListener(RemindHomeFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // Needs a non-empty list whose first element is a RealmRemindModel, or else get or the
        // cast throws.
        owner.openRemindDetail((RealmRemindModel) items.get(0));
    }
}
