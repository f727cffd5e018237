/*
 * Queue whose poll returns elements without declaring a checked exception.
 */
package app.queue;

public interface PollableQueue<E> extends Queue<E> {
    @Override
    E poll();
}
