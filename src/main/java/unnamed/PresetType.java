/*
 * The preset named by a prst attribute (e.g. a preset shadow or pattern), kept by its token.
 */
package unnamed;

public class PresetType {
    private final String value;

    private PresetType(String value) {
        this.value = value;
    }

    public static PresetType fromValue(String value) {
        return value == null ? null : new PresetType(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
