/*
 * Orders Long values ascending; equal values give -1, never 0.
 */
package remind.data;

import java.util.Comparator;

public final class LongSortComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Long) obj).longValue() > ((Long) obj2).longValue() ? 1 : -1;
    }
}
