/*
 * Abstract read-only view of a task's outcome: success flag, result and exception.
 */
package app.tasks;

public abstract class Task<TResult>
{
	public abstract boolean isSuccessful();
	public abstract TResult getResult();
	public abstract Exception getException();
}
