/*
 * Logging helper that checks each level against a minimum priority or the platform's per-tag
 * setting; the shared instance uses one fixed tag.
 */
package unnamed;

import android.util.Log;

public class Logger2 {
    private int level;

    public Logger2(String tag) {
        this.tag = tag;
        // 4 is Android's INFO priority, so by default info, warn and error pass the first test in
        // isLoggable.
        this.level = 4;
    }

    private boolean isLoggable(int priority) {
        // Example with level 4: debug, priority 3, fails 4 <= 3 and so depends on Log.isLoggable
        // for the tag, while error, priority 6, passes at once.
        return this.level <= priority || Log.isLoggable(this.tag, priority);
    }

    static final Logger2 LOGGER = new Logger2("FirebaseCrashlytics");
    private final String tag;

    public static Logger2 getInstance() {
        return LOGGER;
    }

    public void debug(String message) {
        debugWithThrowable(message, null);
    }

    // Only the level check is made; nothing is written.
    public void debugWithThrowable(String message, Throwable throwable) {
        isLoggable(3);
    }

    public void error(String message) {
        errorWithThrowable(message, null);
    }

    public void errorWithThrowable(String message, Throwable throwable) {
        // The throwable is not used either, so failures that MarkerFile passes here produce no
        // output.
        isLoggable(6);
    }

    public void info(String message) {
        infoWithThrowable(message, null);
    }

    public void infoWithThrowable(String message, Throwable throwable) {
        isLoggable(4);
    }

    public void verbose(String message) {
        verboseWithThrowable(message, null);
    }

    public void verboseWithThrowable(String message, Throwable throwable) {
        isLoggable(2);
    }

    public void warn(String message) {
        warnWithThrowable(message, null);
    }

    public void warnWithThrowable(String message, Throwable throwable) {
        isLoggable(5);
    }
}
