/*
 * Maps emphasis-mark attribute strings to enum constants through an exact, case-sensitive lookup.
 */
package unnamed;

public enum EmphasisMark
{
    NONE("none"),
    DOT("dot"),
    COMMA("comma"),
    CIRCLE("circle"),
    /**
     * The string form is camel case, "underDot", unlike the constant name.
     */
    UNDER_DOT("underDot");

    private final String value;

    private EmphasisMark(String v) {
        value = v;
    }

    /**
     * Any string not listed above, including null, throws IllegalArgumentException carrying that
     * input.
     */
    public static EmphasisMark fromValue(String v) {
        EmphasisMark values[] = EmphasisMark.getValues();
        for (int i=0; i < values.length; i++) {
            if (values[i].value.equals(v)) {
                return(values[i]);
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static EmphasisMark[] getValues() {
        EmphasisMark values[] = new EmphasisMark[EmphasisMark.values().length];
        System.arraycopy(EmphasisMark.values(),0,values,0,values.length);
        return values;
    }
}
