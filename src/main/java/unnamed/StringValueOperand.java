package unnamed;

public class StringValueOperand extends ComponentSpec {
    private final ServiceCallError operand;

    public StringValueOperand(String value) {
        super(Charsets.DSC);
        // The tag is turned into an operand once, when the object is built.
        this.operand = ServiceCallError.fromTag(value);
    }

    public final void applyTo(Severity2 structure) {
        this.operand.applyTo(structure);
    }

    public ServiceCallError getOperand() {
        return this.operand;
    }

    @Override
    public String toString() {
        // The format is part type, a colon, the operand, then a semicolon.
        return new StringBuilder(String.valueOf(getPartType().toString())).append(":").append(this.operand.toString()).append(";").toString();
    }
}
