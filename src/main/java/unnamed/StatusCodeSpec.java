/*
 * Component spec with part type DJS that wraps a PrinterStatusCode parsed from a tag, applies it
 * to a StreamHandle, and prints as partType:code;.
 */
package unnamed;

public class StatusCodeSpec extends ComponentSpec {
    private final PrinterStatusCode content;

    public StatusCodeSpec(String value) {
        super(SocketConstants.DJS);
        this.content = PrinterStatusCode.fromTag(value);
    }

    public PrinterStatusCode getContent() {
        return this.content;
    }

    public final void apply(StreamHandle v) {
        this.content.applyTo(v);
    }

    @Override
    public String toString() {
        return this.getPartType().toString() + ':' + this.content.toString() + ';';
    }
}
