/*
 * Disposable queue of arbitrary objects that also reports how many elements it holds.
 */
package app.queue;

import io.reactivex.disposables.Disposable;

public interface CountingQueue<E> extends Disposable, Queue<Object> {
    int size();
}
