/*
 * Two display aspects. parse and fromName both resolve an exact constant name through
 * Enum.valueOf, which throws for unknown names.
 */
package unnamed;

public enum DisplayAspect {
    
    DVASPECT_CONTENT,
    DVASPECT_ICON;

    public static DisplayAspect parse(final String v) {
        return Enum.valueOf(DisplayAspect.class, v);
    }
    
    /**
     * @param v the name of the enumeration constant.
     */
    public static DisplayAspect fromName(final String v) {
        return parse(v);
    }
}
