package app.cell;

import android.util.Log;

/**
 * Logs a failure of the cell reporter under its class and method tags.
 */
public final class ErrorReporter {
    public static void report(Throwable error, String className, String method) {
        Log.w("CellReporter", className + "." + method, error);
    }
}
