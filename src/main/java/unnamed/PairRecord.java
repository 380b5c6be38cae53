package unnamed;

/**
 * Two-element sequence: key at index 0, value at index 1.
 */
public class PairRecord extends Sequence
{

    public PairRecord(DocumentSource key, SequenceOfElement value)
    {
        super(2);
        addElement(key);
        addElement(value);
    }
}
