/*
 * Sequence type sharing one static IntSpec descriptor; toString passes the label "SET OF: { " to
 * the base formatter.
 */
package unnamed;

public class SetOfType extends BaseSequenceType
{
    public static final IntSpec DESCRIPTOR;

    static {
        DESCRIPTOR = new IntSpec(0, true, 17);
    }

    public SetOfType() {
        super(SetOfType.DESCRIPTOR);
    }

    @Override
    public String toString() {
        return super.toString("SET OF: { ");
    }
}
