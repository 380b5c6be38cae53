/*
 * Maps the attribute strings "Content" and "Icon" to enum constants.
 */
package unnamed;

public enum IconMode
{
    CONTENT("Content"),
    ICON("Icon");

    private final String value;

    private IconMode(String v) {
        value = v;
    }

    /**
     * The match is an exact, case-sensitive equals, so "icon" or null throws
     * IllegalArgumentException carrying the input.
     */
    public static IconMode fromValue(String v) {
        IconMode values[] = IconMode.getValues();
        for (int i=0; i < values.length; i++) {
            if (values[i].value.equals(v)) {
                return(values[i]);
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Returns a fresh copy on each call, so a caller that changes the array cannot affect other
     * callers.
     */
    public static IconMode[] getValues() {
        IconMode values[] = new IconMode[IconMode.values().length];
        System.arraycopy(IconMode.values(),0,values,0,values.length);
        return values;
    }

}
