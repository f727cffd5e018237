package app.cell;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs submitted tasks one after another on a single background thread.
 */
public final class TaskExecutor {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    public void submit(BaseTask task) {
        service.execute(task);
    }
}
