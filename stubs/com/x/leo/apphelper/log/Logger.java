/*
 * Stand-in for the logging library com.x.leo.apphelper, which no registry serves:
 * only what this app calls, writing to Android's log.
 */
package com.x.leo.apphelper.log;

import android.util.Log;

public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    /** The int argument of the library is not used here. */
    public void error(String message, Throwable throwable, int unused) {
        Log.e("Logger", message, throwable);
    }
}
