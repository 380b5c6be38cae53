/*
 * The DBS item of a printer status string: the busy state of the printer ("WU", "CL", "NO"...).
 */
package unnamed;

public class DbsComponent extends ComponentSpec {
    private final PrinterStatus3 status;

    public DbsComponent(String value) {
        super(SocketConstants.DBS);
        this.status = PrinterStatus3.fromTag(value);
    }

    public PrinterStatus3 getStatus() {
        return status;
    }

    public final void applyTo(StreamHandle info) {
        StreamHandle busy = new StreamHandle();
        status.applyTo(busy);
        info.severity = busy.severity;
        info.code = busy.code;
        info.subcode = busy.subcode;
        info.description = busy.description;
    }

    @Override
    public String toString() {
        return getPartType().toString() + ":" + status.toString() + ";";
    }
}
