package unnamed;

public class ConstantKeyProvider extends BaseRecord2
{

    public ConstantKeyProvider()
    {
        super((byte) 0x71);
    }

    @Override
    protected byte[] getPrimaryKey()
    {
        return defaultKey;
    }

    @Override
    protected byte[] getSecondaryKey()
    {
        return defaultKey;
    }
}
