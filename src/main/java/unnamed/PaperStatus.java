/*
 * Maps the two-character status codes, such as "07", to constants, with UK as the fallback for any
 * code not listed. fromTag searches the constants by exact string match, and toString returns the
 * code rather than the constant name.
 */
package unnamed;

public enum PaperStatus{
    PAPER_NOT_DETECTED("00"),
    PAPER_DETECTED("01"),
    PAPER_FEEDING("02"),
    PAPER_EJECTING("03"),
    PAPER_FEEDING_EJECTING("07"),  
    PAPER_DUPLEXING_FRONT("08"),      
    PAPER_DUPLEXING_BACK("10"), 
    /**
     * Its tag "UK" also matches itself in fromTag.
     */
    UK("UK");
    
    private final String tag;
  
    private PaperStatus(String tag) {
          this.tag = tag;
    }
    public static PaperStatus[] getValues() {
        return values().clone(); // Defensive copy
    }
    /**
     * Linear scan with exact equals: "07" yields PAPER_FEEDING_EJECTING, while "7", "05" or null
     * yield UK.
     */
    static PaperStatus fromTag(String tag) {
        PaperStatus result = UK;
        for (PaperStatus s : PaperStatus.getValues()) {
            if (s.matchesTag(tag)) {
                return s;
            }
        }
        return result;
    }

    private boolean matchesTag(String tag) {
        return this.tag.equals(tag);
    }

    /**
     * Returns the code, for example "01", not "PAPER_DETECTED".
     */
    @Override
    public String toString() {
        return tag;
    }

}
