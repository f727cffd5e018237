package app.tasks;

import java.util.concurrent.Executor;

/**
 * Thread settings for task work: the pool sizes of the task executor, and the dispatcher that
 * runs completion callbacks on the thread that completes the task.
 */
public final class TaskThreads {
    public static final int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
    public static final int maximumPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public static final TaskThreads INSTANCE = new TaskThreads();

    public final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher implements Executor {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
