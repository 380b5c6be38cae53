/*
 * Enum of printer warnings, each carrying a tag string, a level, a category, an action and a
 * description. fromTag maps a tag back to a constant and falls back to UK when nothing matches.
 * applyTo copies a constant's values into a StreamHandle. toString returns the tag, not the
 * constant name.
 */
package unnamed;

public enum PrinterWarning {
	        INK_LOW_1       ("1499", 2, 1105, 12, ""),
	        INK_LOW                 ("1500", 2, 1105, 12, ""),
	        FIRST_BLACK_INK_LOW     ("1501", 2, 1105, 12, "First-black ink low warning"),
	        COLOR_INK_LOW   ("1510", 2, 1105, 12, "Color ink low warning"),
	        INK_OUT                 ("1570", 2, 1102, 12, "Ink out warning"),
	        LOW_BATTERY             ("1800", 2, 12, 1, "Low battery warning"),
	        LOW_BATTERY_2   ("1801", 2, 12, 1, "Low battery warning"),
	        PRINT_HEAD_TEMP_INCREASE("1900", 2, 36, 10, "Print head temperature increase"),
	        OVERHEAT_PROTECTION_2("1910", 2, 36, 5, "Overheat protection"),
	        PAPER_GAP               ("3100", 2, 33, 10, "Paper gap warning"),
	        NO                              ("", 1, 507, 0, "No warning"),
	        UK                              ("", 2, 2, 0, "Unknown");

	       /**
	        * Compared with exact equals in matchesTag and appended to the description in applyTo.
	        */
	       private final String tag;
	       private final int level;
	       private final int category;
	       private final int action;

	       private final String description;

	        //Hide constructor
	        private PrinterWarning(String t, int level, int category, int action, String description) {
	            this.tag = t;
	            this.level = level;
	            this.category = category;
	            this.action = action;
	            this.description = description;
	        }
        
	    
	    /**
	     * Returns the first constant in declaration order whose tag equals the argument. A null or
	     * unknown tag matches none and yields UK.
	     */
	    static PrinterWarning fromTag(String tag) {
	    	PrinterWarning warn = UK;
	    	PrinterWarning[] arr= copyValues();
	        for (int i= 0, n = arr.length; i < n; i++) {
	        	PrinterWarning w= arr[i];
	            if (w.matchesTag(tag)) {
	                return w;
	            }
	        }
	        return warn;
	    }
	    
	    private boolean matchesTag(String tagName) {
	        return tag.equals(tagName);
	    }
	    
	    
	    public final static PrinterWarning[] copyValues() {
	        return values().clone();
	    }

	    /**
	     * The handle's description gets the tag appended: INK_OUT writes "Ink out warning (Code:
	     * 1570)", with severity 2, code 1102 and subcode 12.
	     */
	    public final void applyTo(StreamHandle s) {
	    	s.severity = level;
	        s.code = category;
	        s.subcode = action;
	        s.description = description + " (Code: " + tag + ")";
	    }

	    /**
	     * Returning the tag means printing a constant shows, say, "1570" rather than INK_OUT; use
	     * name() for the identifier.
	     */
	    public String toString() {
	        return tag;
	    }

}
