/*
 * Enumerates four value types, each tied to its XML text; fromString maps that text back to the
 * constant.
 */
package unnamed;

public enum ConditionalFormatValueType {
    VALUE("value"),
	
    CELL_COLOR("cellColor"),
	
    FONT_COLOR("fontColor"),
	
    ICON("icon");

    private final String value;

    private ConditionalFormatValueType(String value) {
        this.value = value;
    }

    public static ConditionalFormatValueType[] copyValues() {
        return values().clone();
    }

    /**
     * Compares the text case-sensitively with each constant in declaration order; e.g. "icon"
     * gives ICON, while "Icon" or null ends in IllegalArgumentException.
     */
    public static ConditionalFormatValueType fromString(String value) {
        ConditionalFormatValueType[] values = copyValues();
        for (int i = 0;i < values.length;i++) {
			
            if (values[i].value.equals(value)) {
                return values[i];
            }
        }
        throw new IllegalArgumentException(value);
    }
}
