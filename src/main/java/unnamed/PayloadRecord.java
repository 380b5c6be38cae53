/*
 * Writes its inherited handle, four zero ints and then the nested PenRecord. BaseRecord is built
 * with 95.
 */
package unnamed;

import java.io.IOException;

public class PayloadRecord extends BaseRecord
{

    private PenRecord payload;

    public PayloadRecord(int handle, PenRecord payload)
    {
        super(95);
        this.handle = handle;
        this.payload = payload;
    }

    @Override
    public void write(DataWriter toWriter)
        throws IOException
    {
        toWriter.writeInt(handle);
        toWriter.writeInt(0);
        toWriter.writeInt(0);
        toWriter.writeInt(0);
        toWriter.writeInt(0);
        payload.write(toWriter);
    }

    @Override
    public long getSize()
    {
        // The fixed 28 must stay in step with the header ints written in write. Adding or removing
        // one changes the real length but not this value.
        return 28L + payload.getSize();
    }
}
