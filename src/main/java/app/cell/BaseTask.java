package app.cell;

/**
 * A unit of work for the cell reporter's background executor.
 */
public abstract class BaseTask implements Runnable {
}
