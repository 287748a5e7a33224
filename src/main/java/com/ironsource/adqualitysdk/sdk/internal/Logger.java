/*
 * Each method prints through android.util.Log only when the stored level is at or below that
 * method's own priority, so a lower level lets more output through.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.util.Log;

/**
 * The SDK's log, filtered by the level the app sets in its config.
 */
public final class Logger {
    /**
     * Starts at WARN, so until setLevel is called, debug and info calls print nothing and only
     * warn and error calls print.
     */
    private static int level = Log.WARN;

    private Logger() {
    }

    /**
     * Takes an android.util.Log priority; for example, Log.VERBOSE (2) lets every method print,
     * while Log.ERROR (6) leaves only logError.
     */
    static void setLevel(int logLevel) {
        level = logLevel;
    }

    public static void log(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void log(String tag, String message, Object detail) {
        if (level > Log.DEBUG) {
            return;
        }
        // A Throwable is logged with its stack trace; any other detail, null included, is appended
        // after a space as its string form.
        if (detail instanceof Throwable) {
            Log.d(tag, message, (Throwable) detail);
        } else {
            Log.d(tag, message + " " + detail);
        }
    }

    public static void logInfo(String tag, String message) {
        if (level <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (level <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        if (level <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }
}
