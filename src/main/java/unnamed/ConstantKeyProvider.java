/*
 * Builds a record constructed with the byte 0x71 whose header and body are both the inherited
 * defaultKey array.
 */
package unnamed;

public class ConstantKeyProvider extends BaseRecord2
{

    public ConstantKeyProvider()
    {
        super((byte) 0x71);
    }

    @Override
    protected byte[] buildHeader()
    {
        return defaultKey;
    }

    @Override
    protected byte[] buildBody()
    {
        return defaultKey;
    }
}
