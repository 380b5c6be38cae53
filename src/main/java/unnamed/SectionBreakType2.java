/*
 * Enum of section break types, each tied to its string value, with a lookup from that string back
 * to the constant.
 */
package unnamed;

public enum SectionBreakType2 {
    NEXT_PAGE("nextPage"),
    NEXT_COLUMN("nextColumn"),
    CONTINUOUS("continuous"),
    EVEN_PAGE("evenPage"),
    ODD_PAGE("oddPage");
    
    private final String value;
    
    private SectionBreakType2(String v) {
        value = v;
    }
    
    public final static SectionBreakType2[] copyValues() {
        return values().clone();
    }
    
    /**
     * Case-sensitive linear search: "nextPage" maps to NEXT_PAGE, while "NextPage", null or any
     * unknown text throws IllegalArgumentException with the value as the message.
     */
    public final static SectionBreakType2 fromValue(String v) {
    	SectionBreakType2 [] arr= copyValues();
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].value.equals(v)) {
                return arr[i];
            }
        }
        throw new IllegalArgumentException(v);
    }
   
}
