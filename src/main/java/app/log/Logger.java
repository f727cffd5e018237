package app.log;

import android.util.Log;

import app.level.LogLevel;

/**
 * The app's log, filtered by level. The tag and format forms format the message with
 * String.format; a Throwable as the last argument is logged with its stack trace.
 */
public final class Logger {
    private static final String TAG = "Remind";

    public static LogLevel level = LogLevel.DEBUG;

    public static void log(String msg) {
        if (level.compareTo(LogLevel.INFO) >= 0) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        debug(TAG, "%s", msg);
    }

    public static void debug(String tag, String format, Object... args) {
        if (level.compareTo(LogLevel.DEBUG) >= 0) {
            Log.d(tag, String.format(format, args), lastThrowable(args));
        }
    }

    public static void error(String msg) {
        error(TAG, "%s", msg);
    }

    public static void error(String tag, String format, Object... args) {
        if (level.compareTo(LogLevel.ERROR) >= 0) {
            Log.e(tag, String.format(format, args), lastThrowable(args));
        }
    }

    private static Throwable lastThrowable(Object[] args) {
        return args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
    }
}
