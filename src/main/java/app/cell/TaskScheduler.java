package app.cell;

/**
 * The executor shared by all cell reports.
 */
public final class TaskScheduler {
    public static final TaskExecutor executor = new TaskExecutor();
}
