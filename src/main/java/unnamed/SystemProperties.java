/*
 * Reads JVM system properties as strings, booleans or ints. Each read falls back to a caller's
 * default when the property is missing, unreadable or unparseable.
 */
package unnamed;

public class SystemProperties {
    public static String getString(String key) {
        return SystemProperties.readProperty(key, null);
    }

    public static String getStringValue(String key) {
        return SystemProperties.getString(key);
    }

    /**
     * The length of the text picks the single word it may match: "no", "yes", "true" or "false",
     * compared without regard to case. Any other text returns the default. For example, "YES"
     * gives true, while "on" has length 2 but is not "no", so it returns the default.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        String text = SystemProperties.getString(key);
        if (text != null) {
            switch (text.length()) {
                case 2: {
                    if ("no".equals(text.toLowerCase())) {
                        defaultValue = false;
                    }
                    return defaultValue;
                }
                case 3: {
                    if ("yes".equals(text.toLowerCase())) {
                        defaultValue = true;
                    }
                    return defaultValue;
                }
                case 4: {
                    if ("true".equals(text.toLowerCase())) {
                        defaultValue = true;
                    }
                    return defaultValue;
                }
                case 5: {
                    if ("false".equals(text.toLowerCase())) {
                        defaultValue = false;
                    }
                    return defaultValue;
                }
            }
            return defaultValue;
        }
        return defaultValue;
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        return SystemProperties.getBoolean(key, defaultValue);
    }

    /**
     * Text that Integer.parseInt rejects is logged, if error logging is on, and the default is
     * returned. A missing property returns the default silently.
     */
    public static int getInt(String key, int defaultValue) {
        String text = SystemProperties.getString(key);
        if (text != null) {
            try {
                defaultValue = Integer.parseInt(text);
            }
            catch (NumberFormatException numberFormatException) {
                if (Log.isErrorEnabled()) {
                    Log.logMessageAndThrowable("Failed to parse property.", numberFormatException);
                }
            }
        }
        return defaultValue;
    }

    public static int getIntValue(String key, int defaultValue) {
        return SystemProperties.getInt(key, defaultValue);
    }

    /**
     * A SecurityException is caught here, so callers always get either the value or the default.
     */
    public static String readProperty(String key, String defaultValue) {
        try {
            return System.getProperty(key, defaultValue);
        }
        catch (SecurityException securityException) {
            return defaultValue;
        }
    }
}
