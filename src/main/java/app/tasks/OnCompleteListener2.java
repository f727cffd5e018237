package app.tasks;

/**
 * Receives a task after it finishes. Check isSuccessful before reading getResult.
 */
public interface OnCompleteListener2<TResult>
{
	void onComplete( Task2<TResult> task );
}
