package unnamed;

public class NumberValue extends LongValue
{
    public NumberValue()
    {
    }
    public NumberValue(long initValue)
    {
        super(initValue);
    }

    /**
     * Indicates the type of attribute or element data
     */
    @Override
    public int getSyntax()
    {
        // Type code that distinguishes this value kind from its LongValue parent.
        return 66;
    }

    /**
     * Returns a copy of the object.
     */
    @Override
    public Object copy()
    {
        // The copy keeps the numeric value and the NumberValue type.
        return new NumberValue(this.value);
    }
}
