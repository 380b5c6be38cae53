/*
 * Holds a key, value, optional flag and priority, all final and fixed once by the constructor.
 */
package unnamed;

public class ConfigEntry {
    final String key;
    final String value;
    final boolean optional;
    final int priority;

    public ConfigEntry(String key, String value, boolean optional, int priority) {
        this.key = key;
        this.value = value;
        this.optional = optional;
        this.priority = priority;
    }
}
