/*
 * Orders reminder models by start date, ascending or descending as chosen at construction, with
 * equal dates comparing as 0.
 */
package app.util;

import com.caltarel.remind.database.RealmRemindModel;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public final boolean ascending;

    public OrderComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public final int compare(Object p0, Object p1) {
        // The casts are unchecked, so comparing any other element type throws ClassCastException.
        RealmRemindModel first = (RealmRemindModel) p0;
        RealmRemindModel second = (RealmRemindModel) p1;
        if (first.getStartDate() < second.getStartDate())
            return ascending ? -1 : 1;

        // For descending order the signs are flipped, so a later start date sorts first.
        return first.getStartDate() <= second.getStartDate() ? 0 : ascending ? 1 : -1;
    }
}
