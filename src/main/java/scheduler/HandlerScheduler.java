/*
 * Implements an RxJava Scheduler on an Android Handler. Each task is wrapped in a
 * ScheduledRunnable and sent as a Message, so it runs on the handler's looper thread. Direct
 * scheduling queues the task with no delay. Workers support delays and tag every message with
 * themselves as the token, so disposing a worker drops all of its pending tasks. Task exceptions
 * go to RxJavaPlugins.onError. When the async flag is set, messages are marked asynchronous, but
 * the only constructor sets it to false.
 */
package scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {
    public final boolean async;
    public final Handler handler;

    /**
     * Pairs a task with its handler so the task can be run by the handler and also cancelled while
     * it is still queued.
     */
    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Runnable delegate;
        public final Handler handler;
        /**
         * Volatile so a dispose on one thread is seen by isDisposed on another.
         */
        public volatile boolean disposed;

        @Override
        public final void run() {
            // Catches every throwable so errors are routed to RxJavaPlugins.onError rather than
            // thrown straight out of the handler's dispatch.
            try {
                this.delegate.run();
            } catch (Throwable th) {
                RxJavaPlugins.onError(th);
            }
        }

        @Override
        public final void dispose() {
            // removeCallbacks only drops the task while it is still queued; a task that is already
            // running finishes.
            this.handler.removeCallbacks(this);
            this.disposed = true;
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.delegate = runnable;
        }
    }

    /**
     * A worker bound to one handler. Its volatile disposed flag makes a dispose from any thread
     * stop later schedule calls.
     */
    public static final class HandlerWorker extends Scheduler.Worker {
        public final boolean async;
        public volatile boolean disposed;
        public final Handler handler;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        @SuppressLint({"NewApi"})
        public final Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
            Objects.requireNonNull(runnable, "run == null");
            Objects.requireNonNull(timeUnit, "unit == null");
            // A disposed worker accepts no work and returns the shared empty disposable.
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
            Message obtain = Message.obtain(this.handler, scheduledRunnable);
            // Tag the message with this worker so dispose() can remove it
            obtain.obj = this;
            if (this.async) {
                obtain.setAsynchronous(true);
            }
            // The delay is converted to whole milliseconds by truncation; e.g. 1500 microseconds
            // becomes 1 ms.
            this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
            // Disposed is checked again because dispose may run between the first check and the
            // send. In that case the message that was just queued is removed and the empty
            // disposable is returned.
            if (!this.disposed) {
                return scheduledRunnable;
            }
            this.handler.removeCallbacks(scheduledRunnable);
            return EmptyDisposable.INSTANCE;
        }

        @Override
        public final void dispose() {
            this.disposed = true;
            // Removes every queued message whose obj is this worker, which covers each task it
            // scheduled that has not run yet.
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }
    }

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        this.async = false;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final Disposable scheduleDirect(Runnable runnable) {
        // The unit is fixed and the delay is 0, so the task runs once the looper reaches it.
        // Unlike worker messages, obj is left unset, so only the returned disposable can cancel
        // it.
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        Objects.requireNonNull(timeUnit, "unit == null");
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
        Message obtain = Message.obtain(this.handler, scheduledRunnable);
        if (this.async) {
            obtain.setAsynchronous(true);
        }
        this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(0));
        return scheduledRunnable;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        // Each call makes a new worker that shares this handler and async flag. Disposing one
        // worker leaves other workers' tasks queued.
        return new HandlerWorker(this.handler, this.async);
    }
}
