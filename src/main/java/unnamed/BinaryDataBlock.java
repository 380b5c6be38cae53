/*
 * A section that allocates a buffer of the section's dataLength and fills it from the reader in
 * readData.
 */
package unnamed;

import java.io.IOException;

class BinaryDataBlock extends AbstractSection
{
    private byte[] data;

    BinaryDataBlock(NetBiosName document, int id, int length)
    {
        // 10 is the section type of a binary data block
        super(document, 10, id, length);
    }

    @Override
    protected void readData(DataReader reader) throws IOException
    {
        data = new byte[this.dataLength];
        reader.read(data);
    }

}
