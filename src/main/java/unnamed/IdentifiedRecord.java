package unnamed;

/**
 * Sequence of id, name and value, in that order. getName reads index 1, so the order must not
 * change.
 */
public class IdentifiedRecord extends Sequence
    implements NamedEntry
{

    public final String getName()
    {
        return ((PartUri)getElement(1)).stringValue();
    }

    public final AsnTag getSpec()
    {
        return spec;
    }

    public IdentifiedRecord(int id, String name, String value, byte bytes[])
    {
        this(new IntegerEntry(id), new PartUri(name), new ByteStringEntry(value, bytes));
    }

    public IdentifiedRecord(IntegerEntry id, PartUri name, ByteStringEntry value)
    {
        super(3);
        addElement(id);
        addElement(name);
        addElement(value);
    }

    private static final AsnTag spec = new AsnTag(1, true, 0);

}
