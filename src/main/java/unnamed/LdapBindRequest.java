/*
 * Builds a three-child sequence node from an integer, a text value and a byte-backed string, in
 * that order; getName() returns the text child, and the tag is one fixed value built in the static
 * block.
 */
package unnamed;

public class LdapBindRequest extends SequenceNode implements Evaluable {
    private static final AsnTag RECORD_TYPE;

    public LdapBindRequest(final AsnInteger number, final BinaryTextData text, final StringWithBytes value) {
        super(3);
        this.addChild(number);
        this.addChild(text);
        this.addChild(value);
    }

    public LdapBindRequest(final int number, final String text, final String value, final byte[] tag) {
        this(new AsnInteger(number), new BinaryTextData(text), new StringWithBytes(value, tag));
    }

    @Override
    public final String getName() {
        // Index 1 is the text child only because of the constructor's addChild order.
        return ((BinaryTextData) this.getChild(1)).stringValue();
    }

    @Override
    public final AsnTag getTag() {
        return LdapBindRequest.RECORD_TYPE;
    }

    static {
        RECORD_TYPE = new AsnTag(1, true, 0);
    }
}
