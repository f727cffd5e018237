/*
 * Minimal queue contract whose poll, unlike the other operations, may throw any Exception.
 */
package app.queue;

public interface Queue<E> {
    void clear();

    boolean isEmpty();

    boolean offer(E element);

    E poll() throws Exception;
}
