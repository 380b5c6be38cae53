// Debug trace log of the converters: numbered channels that setDebug turns on, each with its own indent;
// a line is written to the Android log only while its channel is on.
package unnamed;

public class Log2 {
    private static final String TAG = "Log2";
    private static final int CHANNELS = 32;
    private static final boolean[] debug = new boolean[CHANNELS];
    private static final int[] indents = new int[CHANNELS];

    public static void setDebug(int channel, boolean on) {
        debug[channel & (CHANNELS - 1)] = on;
    }

    public static boolean isOn() {
        for (boolean on : debug) {
            if (on) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOn(int channel) {
        return debug[channel & (CHANNELS - 1)];
    }

    /** Moves the indent of a channel by delta columns. */
    public static void indent(int channel, int delta) {
        int c = channel & (CHANNELS - 1);
        indents[c] = Math.max(0, indents[c] + delta);
    }

    public static void log(int channel, String format, Object... args) {
        if (!isOn(channel)) {
            return;
        }
        String text = args.length == 0 ? format : String.format(format, args);
        StringBuilder line = new StringBuilder();
        for (int i = indents[channel & (CHANNELS - 1)]; i > 0; i--) {
            line.append(' ');
        }
        android.util.Log.d(TAG, line.append(text).toString());
    }

    public static void logException(Throwable t) {
        android.util.Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void error(Throwable t) {
        logException(t);
    }

    public static void error(String message, Throwable t) {
        android.util.Log.e(TAG, message, t);
    }

    public static void warning(Throwable t) {
        android.util.Log.w(TAG, t);
    }

    public static void warning(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void info(String message) {
        android.util.Log.i(TAG, message);
    }

    // The converters call the same two operations under these names.
    public static void adjustIndent(int channel, int delta) { indent(channel, delta); }
    public static void configure(int channel, int delta) { indent(channel, delta); }
    public static void error(int channel, int delta) { indent(channel, delta); }
    public static void logCode(int channel, int delta) { indent(channel, delta); }
    public static void logMessage(int channel, int delta) { indent(channel, delta); }
    public static void setLevel(int channel, int delta) { indent(channel, delta); }
    public static void logFormat(int channel, String format, Object... args) { log(channel, format, args); }
    public static void logFormatText(int channel, String format, Object... args) { log(channel, format, args); }
    public static void logInt(int channel, String format, Object... args) { log(channel, format, args); }
    public static void logMessage(int channel, String format, Object... args) { log(channel, format, args); }
    public static void logPart(int channel, String format, Object... args) { log(channel, format, args); }
    public static void logString(int channel, String format, Object... args) { log(channel, format, args); }
    public static void logText(int channel, String format, Object... args) { log(channel, format, args); }
    public static void logValue(int channel, String format, Object... args) { log(channel, format, args); }
    public static void logValues(int channel, String format, Object... args) { log(channel, format, args); }
    public static void logWith(int channel, String format, Object... args) { log(channel, format, args); }
    public static void logf(int channel, String format, Object... args) { log(channel, format, args); }
    public static void print(int channel, String format, Object... args) { log(channel, format, args); }
    public static void printf(int channel, String format, Object... args) { log(channel, format, args); }
    public static void warn(int channel, String format, Object... args) { log(channel, format, args); }
    public static void writeLine(int channel, String format, Object... args) { log(channel, format, args); }
}
