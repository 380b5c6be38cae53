package unnamed;

public enum LanguageType {
    DEFAULT("default"), EAST_ASIA("eastAsia"), CS("");

    private final String value;

    LanguageType(final String val) {
        this.value = val;
    }

    public static LanguageType[] valuesCopy() { return LanguageType.values().clone(); }

    public static LanguageType fromCode(final String val) {
        for (final LanguageType item : valuesCopy()) {
            if (item.value.equals(val)) {
                return item;
            }
        }
        throw new java.lang.IllegalArgumentException(val);
    }
}
