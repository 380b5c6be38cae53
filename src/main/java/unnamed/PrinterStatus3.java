/*
 * Maps two-letter printer status tags to a fixed severity, code, subcode and description, and
 * copies them into a StreamHandle. All busy states share 1/24/5, while NO and UK share 1/507/0.
 */
package unnamed;

public enum PrinterStatus3 {
    WU("WU", 1, 24, 5, "Start-up processing in progress"),
    SL("SL", 1, 24, 5, "Termination processing in progress"),
    SD("SD", 1, 24, 5, "Waiting for termination processing to finish"),
    CL("CL", 1, 24, 5, "Cleaning in progress"),
    CC("CC", 1, 24, 5, "Cartridge replacement in progress"),
    TP("TP", 1, 24, 5, "Test print in progress"),
    DS("DS", 1, 24, 5, "Another interface in use"),
    RS("RS", 1, 24, 5, "Reset in progress"),
    OB("OB", 1, 24, 5, "Busy because of other operations"),
    NO("NO", 1, 507, 0, "Not busy"),
    UK("UK", 1, 507, 0, "Unknown");

    private final String tag;
    private final int category;
    private final int code;
    private final int detail;
    private final String description;

    PrinterStatus3(String tag, int code1, int code, int detail, String description) {
        this.tag = tag;
        this.category = code1;
        this.code = code;
        this.detail = detail;
        this.description = description;
    }

    /**
     * A linear scan over a copy of the values. An unmatched or null tag gives UK, because
     * equals(null) is false.
     */
    static PrinterStatus3 fromTag(String tag) {
        PrinterStatus3[] values = copyValues();
        int length = values.length;
        int i = 0;
        while (i < length) {
            PrinterStatus3 value = values[i];
            if (value.matchesTag(tag)) return value;
            ++i;
        }
        return UK;
    }

    public static PrinterStatus3[] copyValues() {
        return values().clone();
    }

    private boolean matchesTag(String tag) {
        return this.tag.equals(tag);
    }

    public final void applyTo(StreamHandle status) {
        status.severity = this.category;
        status.code = this.code;
        status.subcode = this.detail;
        // The tag is appended to the description, so CL produces "Cleaning in progress (Code:
        // CL)".
        status.description = this.description + " (Code: " + this.tag + ")";
    }
}
