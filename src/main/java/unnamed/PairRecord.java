package unnamed;

/**
 * Two-element sequence: key at index 0, value at index 1.
 */
public class PairRecord extends Sequence
{

    public PairRecord(KeyEntry key, ValueEntry value)
    {
        super(2);
        addElement(key);
        addElement(value);
    }
}
