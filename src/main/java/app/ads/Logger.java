package app.ads;

import android.util.Log;

/**
 * Log output of the ad code, over android.util.Log.
 */
final class Logger {
    static void log(String tag, String message) {
        Log.d(tag, message);
    }

    static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    static void info(String tag, String message) {
        Log.i(tag, message);
    }

    static void error(String tag, String message) {
        Log.e(tag, message);
    }

    static void error(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }

    static void errorWithCause(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }

    static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    static void logError(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
