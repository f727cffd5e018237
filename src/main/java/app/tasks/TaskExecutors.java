/*
 * Holds the shared thread pool that Tasks.submit runs callables on, together with the dispatcher
 * taken from TaskThreads.
 */
package app.tasks;


import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public final ThreadPoolExecutor executor;

    public final TaskThreads.Dispatcher dispatcher;

    public TaskExecutors() {
        // The queue is unbounded, so the pool never grows past corePoolSize, and extra work waits
        // in the queue.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(TaskThreads.corePoolSize, TaskThreads.maximumPoolSize, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Idle core threads exit after one second, so the pool can shrink to zero threads.
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
        this.dispatcher = TaskThreads.INSTANCE.dispatcher;
    }

}
