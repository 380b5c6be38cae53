package unnamed;

import java.io.IOException;

/**
 * Keeps the record data as raw bytes and leaves them uninterpreted.
 */
class ByteRecord extends AbstractSection
{
    // fields
    private byte[] data;
    
    // constructors
    ByteRecord(NetBiosName name, int messageStartOffset, int recordLength)
    {
        super(name, 10, messageStartOffset, recordLength);
    }
    
    // AbstractSection implementation
    @Override
    protected void readData(DataReader reader)
        throws IOException
    {
        // Reads exactly dataLength bytes. If the reader runs out first, its EOFException is
        // thrown.
        this.data = new byte[this.dataLength];
        reader.read(this.data);
    }
}
