/*
 * Counts down the shared latch when a finished task has failed, so a waiter blocked on it wakes
 * up; a successful task leaves the latch untouched.
 */
package app.tasks;

/**
 * Releases the latch through the dispatcher when the task fails.
 */
public final class FailureCallback<TResult> implements OnCompleteListener<TResult> {
    public final TaskThreads.Dispatcher dispatcher;
    public final TaskAwaiter.Latch<Object> latch;

    public FailureCallback(TaskThreads.Dispatcher dispatcher, TaskAwaiter.Latch<Object> latch) {
        this.dispatcher = dispatcher;
        this.latch = latch;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        if (!task.isSuccessful()) {
            // The dispatcher runs the command at once on the calling thread, so the countDown
            // happens on whichever thread completes the task.
            dispatcher.execute(latch.latch::countDown);
        }
    }
}
