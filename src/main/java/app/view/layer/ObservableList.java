/*
 * ArrayList that notifies registered listeners after items are added, removed or replaced. Inserts
 * report each new position one at a time, while removals and replacements only signal that
 * something changed.
 */
package app.view.layer;

import java.util.ArrayList;
import java.util.Collection;

public final class ObservableList<T> extends ArrayList<T> {
    public ArrayList listeners = new ArrayList();

    public interface ListChangeListener {
        void onInserted(ArrayList list, int index);

        void onRemoved();

        void onSet();
    }

    /**
     * Calls listeners one after another, each once per inserted position. For example, index 3 and
     * count 2 send onInserted(this, 3) and then (this, 4) to the first listener before the second
     * sees either.
     */
    public final void notifyInserted(int index, int count) {
        ArrayList<ListChangeListener> arrayList = this.listeners;
        if (arrayList != null) {
            for (ListChangeListener listener : arrayList) {
                for (int position = index; position < index + count; position++) {
                    listener.onInserted(this, position);
                }
            }
        }
    }

    @Override
    public final void add(int i, T t) {
        super.add(i, t);
        notifyInserted(i, 1);
    }

    @Override
    public final boolean add(T t) {
        super.add(t);
        notifyInserted(size() - 1, 1);
        return true;
    }

    @Override
    public final boolean addAll(Collection<? extends T> c) {
        // The size before adding marks the first new index: 2 existing items plus 3 added report
        // positions 2, 3 and 4. An empty collection returns false and notifies nobody.
        int size = size();
        boolean addAll = super.addAll(c);
        if (addAll) {
            notifyInserted(size, size() - size);
        }
        return addAll;
    }

    /**
     * index and count are not passed on; each listener gets only a bare onRemoved call.
     */
    public final void notifyRemoved(int index, int count) {
        ArrayList<ListChangeListener> arrayList = this.listeners;
        if (arrayList != null) {
            for (ListChangeListener listener : arrayList) {
                listener.onRemoved();
            }
        }
    }

    @Override
    public final void clear() {
        int size = size();
        super.clear();
        // Clearing a list that is already empty sends no notification.
        if (size != 0) {
            notifyRemoved(0, size);
        }
    }

    @Override
    public final T remove(int index) {
        T removed = super.remove(index);
        notifyRemoved(index, 1);
        return removed;
    }

    @Override
    public final boolean remove(Object object) {
        int indexOf = indexOf(object);
        if (indexOf < 0) {
            return false;
        }
        // Delegates to remove(int), so this removal is notified exactly once.
        remove(indexOf);
        return true;
    }

    @Override
    public final void removeRange(int i, int i2) {
        super.removeRange(i, i2);
        notifyRemoved(i, i2 - i);
    }

    @Override
    public final T set(int i, T t) {
        T set = super.set(i, t);
        ArrayList<ListChangeListener> arrayList = this.listeners;
        if (arrayList != null) {
            for (ListChangeListener listener : arrayList) {
                listener.onSet();
            }
        }
        return set;
    }
}
