/*
 * Maps the XML strings "typeAny" and "custom" to enum constants.
 */
package unnamed;

public enum TypeFilter {

    TYPE_ANY("typeAny"),
    CUSTOM("custom");
    private final String value;

    TypeFilter(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive, so any other text, such as "Custom", and also null
     * throw IllegalArgumentException.
     */
    public static TypeFilter fromValue(String text) {
        TypeFilter[] filters = TypeFilter.getValues();
        int count = filters.length;

        int i;
        for (i = 0; i < count; ++i) {
            TypeFilter filter = filters[i];
            if (filter.value.equals(text)) {
                return filter;
            }
        }
        throw new IllegalArgumentException(text);
    }

    public static TypeFilter[] getValues() {
        return TypeFilter.values().clone();
    }
}
