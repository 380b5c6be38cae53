package unnamed;

/**
 * Sequence of id, name and value, in that order. getName reads index 1, so the order must not
 * change.
 */
public class IdentifiedRecord extends Sequence
    implements Evaluable
{

    public final String getName()
    {
        return ((PartUri)getElement(1)).stringValue();
    }

    public final AsnTag getTag()
    {
        return spec;
    }

    public IdentifiedRecord(int id, String name, String value, byte bytes[])
    {
        this(new AsnInteger(id), new PartUri(name), new ByteStringEntry(value, bytes));
    }

    public IdentifiedRecord(AsnInteger id, PartUri name, ByteStringEntry value)
    {
        super(3);
        addElement(id);
        addElement(name);
        addElement(value);
    }

    private static final AsnTag spec = new AsnTag(1, true, 0);

}
