/*
 * Parses "1", or "true" in any case, as true, and anything else as false.
 */
package unnamed;

public class Subsetted {
    public Boolean value;

    public Subsetted(String arg) {
        this.value = new Boolean(arg.equals("1") || arg.equalsIgnoreCase("true"));
    }

    public static boolean orDefault(Subsetted wrapper, boolean _default) {
        // The default applies only when wrapper is null.
        return wrapper != null ? wrapper.booleanValue() : _default;
    }

    public boolean booleanValue() {
        return this.value == null ? true : this.value;
    }
}
