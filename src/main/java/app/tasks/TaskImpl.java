/*
 * Holds one task's completion state and its pending listeners, guarded by a single lock. Readers
 * check success or fetch the result or exception under the lock. Listeners run outside the lock,
 * so a listener may call back into the task without deadlocking.
 */
package app.tasks;

import java.util.ArrayList;

/**
 * The task a TaskCompletionSource completes, once, with a result or an exception. Listeners added
 * before completion are told when it completes; those added after are told at once.
 */
public class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public boolean complete;
    public TResult result;
    public Exception exception;
    public final ArrayList<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // A task that has not completed yet is reported as unsuccessful, the same as a failed
            // one.
            return complete && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            // A failed task throws here instead of returning null; a task not yet complete returns
            // its current result, which may be null.
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void addListener(OnCompleteListener<TResult> listener) {
        synchronized (lock) {
            // The completion check and the add happen under one lock, so a listener cannot slip in
            // between the completed state and the notify pass and be missed.
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }

    public void notifyListeners() {
        ArrayList<OnCompleteListener<TResult>> toNotify;
        synchronized (lock) {
            // The list is copied and cleared under the lock, so each listener is told only once,
            // even if notify runs again.
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<TResult> listener : toNotify) {
            listener.onComplete(this);
        }
    }
}
