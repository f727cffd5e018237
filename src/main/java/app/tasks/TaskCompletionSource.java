/*
 * Completes the TaskImpl it owns once, with either a result or an exception, under the task's
 * lock. The first call to either setter wins and every later call does nothing. Completing wakes
 * threads waiting on the lock and notifies listeners, both while the lock is still held.
 */
package app.tasks;


public final class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl<>();

    /** Sets the error that caused the task to terminate. */
    public final void setException(Exception e) {
        TaskImpl<TResult> task = this.task;
        synchronized (task.lock) {
            // This guard makes completion one-shot, so a late setException cannot overwrite an
            // earlier result.
            if (!task.complete) {
                task.complete = true;
                task.exception = e;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }

    /** Sets the result of the successful task. */
    public final void setResult(TResult result) {
        TaskImpl<TResult> task = this.task;
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.result = result;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }
}
