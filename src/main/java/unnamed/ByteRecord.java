package unnamed;

import java.io.EOFException;

/**
 * Keeps the record data as raw bytes and leaves them uninterpreted.
 */
class ByteRecord extends DnsRecord
{
    // fields
    private byte[] data;
    
    // constructors
    ByteRecord(NetBiosName name, int messageStartOffset, int recordLength)
    {
        super(name, 10, messageStartOffset, recordLength);
    }
    
    // DnsRecord implementation
    @Override
    protected void readData(DataReader reader)
        throws EOFException
    {
        // Reads exactly dataLength bytes. If the reader runs out first, the EOFException declared
        // here is thrown.
        this.data = new byte[this.dataLength];
        reader.read(this.data);
    }
}
