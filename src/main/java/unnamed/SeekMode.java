/*
 * Maps the two seek mode strings to enum constants. fromValue does a linear, case-sensitive match
 * and throws IllegalArgumentException, carrying the text, for anything else, including null.
 */
package unnamed;

public enum SeekMode {

    NONE("none"),

    SEEK("seek");

    private final String value;

    SeekMode(String v) {
        value = v;
    }



    public static SeekMode fromValue(String value) {
        SeekMode[] modes = SeekMode.valuesCopy();

        for (int index = 0; index<modes.length ; ++index) {
            if (modes[index].value.equals(value)) {
                return modes[index];
            }
        }

        throw new IllegalArgumentException(value);
    }

    public static SeekMode[] valuesCopy() {
        return SeekMode.values().clone();
    }
}
