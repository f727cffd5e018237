/*
 * Callback interface that is handed a task through onComplete.
 */
package app.tasks;

public interface OnCompleteListener<TResult>
{
	void onComplete( Task<TResult> task );
}
