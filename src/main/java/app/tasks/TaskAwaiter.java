package app.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * Helpers for waiting on a task: the latch released when it completes, and its outcome.
 */
public final class TaskAwaiter {

    /**
     * The result of a completed task, or its exception wrapped in an ExecutionException.
     */
    public static <TResult> TResult resultOf(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    public static final class Latch<T> {
        public final CountDownLatch latch = new CountDownLatch(1);
    }
}
