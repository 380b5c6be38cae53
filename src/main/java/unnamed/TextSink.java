/*
 * Text handler that passes each string emitted by the base class straight to its StringListener.
 * It also keeps the owning scanner, the NetBios name details and a depth value for the code that
 * holds it.
 */
package unnamed;

public class TextSink extends BaseHandler2 {

    final NetBiosScanner owner;
    private final StringListener sink;
    private final NetBiosName details;
    final int depth;

    TextSink(NetBiosScanner owner, StringListener sink, NetBiosName details, int depth) {
        super(owner);
        this.owner = owner;
        this.sink = sink;
        this.details = details;
        this.depth = depth;
    }

    @Override
    protected void emitText(String s) {
        this.sink.onString(s);
    }

    public NetBiosName getDetails() {
        return this.details;
    }
}
