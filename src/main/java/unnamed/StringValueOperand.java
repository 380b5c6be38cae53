/*
 * Component spec tied to SocketConstants.DSC that wraps an ErrorCode resolved from a tag string;
 * applyTo forwards to it, and toString renders partType:operand; as text.
 */
package unnamed;

public class StringValueOperand extends ComponentSpec {
    private final ErrorCode operand;

    public StringValueOperand(String value) {
        super(SocketConstants.DSC);
        this.operand = ErrorCode.fromTag(value);
    }

    public final void applyTo(StreamHandle structure) {
        this.operand.applyTo(structure);
    }

    public ErrorCode getOperand() {
        return this.operand;
    }

    @Override
    public String toString() {
        return new StringBuilder(String.valueOf(getPartType().toString())).append(":").append(this.operand.toString()).append(";").toString();
    }
}
