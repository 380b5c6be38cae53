/*
 * Sequence type sharing one static AsnTag descriptor; toString passes the label "SET OF: { " to
 * the base formatter.
 */
package unnamed;

public class SetOfType extends BaseSequenceType
{
    public static final AsnTag DESCRIPTOR;

    static {
        DESCRIPTOR = new AsnTag(0, true, 17);
    }

    public SetOfType() {
        super(SetOfType.DESCRIPTOR);
    }

    @Override
    public String toString() {
        return super.toString("SET OF: { ");
    }
}
