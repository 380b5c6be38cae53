/*
 * Splits comma-separated text into a paper format, a name and a value. The entry always carries
 * SocketConstants.PID as its component id. Text that does not split into exactly three fields
 * leaves all three null.
 */
package unnamed;

/** Entry built from a comma separated text of three fields. */
public class ColorSpecEntry extends ComponentSpec {

    private final String value;

    private final PaperStatus format;

    private final String name;

    protected ColorSpecEntry(String dbText) {
        super(SocketConstants.PID);

        // Trailing empty fields are dropped by split, so "A,b," gives two fields and every field
        // becomes null.
        String[] fields = dbText.split(",");

        if ((fields != null) && (fields.length == 3)) {

            this.format = PaperStatus.fromTag(fields[0]);
            this.name = fields[1];
            this.value = fields[2];

        } else {
            this.format = null;
            this.name = null;
            this.value = null;
        }
    }

    public String getValue() {
        return value;
    }

    public PaperStatus getFormat() {
        return this.format;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // For example, format F, name n and value v print as the PID text followed by ":F,n,v;",
        // with null fields printed as "null".
        return SocketConstants.PID.toString() + ':' + String.valueOf(this.format) + ',' + this.name + ',' + this.value + ';';
    }

}
