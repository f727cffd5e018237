/*
 * Static helpers that run a Callable on the shared pool and block a background thread until a task
 * finishes. submit hands the callable and a fresh completion source to a CallableRunner and
 * returns that source's task at once. await first checks completion under the task's lock. If the
 * task is not done, it registers two listeners that share one latch, waits on that latch, and then
 * reads the outcome through TaskAwaiter.resultOf.
 */
package app.tasks;

import android.os.Looper;


import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public final class Tasks {

    public static TaskAwaiter blockingSource = new TaskAwaiter();

    /** Blocks until the task is complete. */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        // Blocking the main looper's thread would freeze the UI, so await throws
        // IllegalStateException there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }

        // The cast assumes the task is a TaskImpl; any other Task subclass throws
        // ClassCastException.
        TaskImpl<TResult> taskImpl = (TaskImpl<TResult>) task;
        boolean complete;
        synchronized (taskImpl.lock) {
            complete = taskImpl.complete;
        }
        // This is the fast path: the task is already complete, so no listeners or latch are
        // needed.
        if (complete) {
            return TaskAwaiter.resultOf(task);
        }

        final TaskAwaiter.Latch<Object> await = new TaskAwaiter.Latch<Object>();
        TaskExecutors executors = TaskExecutors.INSTANCE;
        TaskThreads.Dispatcher startDispatcher = executors.dispatcher;
        taskImpl.addListener(new SuccessCallback<TResult>(startDispatcher, await));

        TaskThreads.Dispatcher endDispatcher = executors.dispatcher;
        taskImpl.addListener(new FailureCallback<TResult>(endDispatcher, await));
        // Waits on the latch shared by both listeners; an interrupt surfaces as
        // InterruptedException.
        await.latch.await();

        return TaskAwaiter.resultOf(task);
    }

    /**
     * Submits a {@link Callable} to run on a common thread pool for blocking tasks. The result will
     * be added to the source underlying the task before the task completes.
     */
    public static <TResult> Task<TResult> submit(Callable<TResult> callable) {
        ThreadPoolExecutor executor = TaskExecutors.INSTANCE.executor;
        final TaskCompletionSource tcs = new TaskCompletionSource();

        try {
            executor.execute(new CallableRunner(tcs, callable));
        } catch (Exception e) {
            // If the pool refuses the runnable, the returned task fails with that exception
            // instead of staying pending forever.
            tcs.setException(e);
        }

        return tcs.task;
    }
}
