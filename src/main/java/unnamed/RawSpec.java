/*
 * A component spec item whose code has no class of its own: it keeps the code text and the
 * payload, and writes them back as "code:payload;".
 */
package unnamed;

public class RawSpec extends ComponentSpec {
    private final String code;
    private final String payload;

    public RawSpec(String code, String payload) {
        super(SocketConstants.UNKNOWN);
        this.code = code;
        this.payload = payload;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code + ":" + payload + ";";
    }
}
