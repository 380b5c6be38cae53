/*
 * One key=value pair of a component spec list; toString gives it back in that form.
 */
package unnamed;

public class KeyValueEntry {
    private final String key;
    private final String value;

    public KeyValueEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
