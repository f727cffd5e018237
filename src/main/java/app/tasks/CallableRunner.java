package app.tasks;

import java.util.concurrent.Callable;

/**
 * Runs the callable and completes the source with its result, or with the exception it throws.
 */
public final class CallableRunner<TResult> implements Runnable {
    public final TaskCompletionSource<TResult> source;
    public final Callable<TResult> callable;

    public CallableRunner(TaskCompletionSource<TResult> source, Callable<TResult> callable) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
