/*
 * Builds an 18-byte header: two signature bytes, a 4-byte data size, then seven 16-bit fields,
 * each written at a fixed offset through the inherited write helpers. configure sets the size,
 * count and block fields, so until it runs those are written as zero.
 */
package unnamed;

class HeaderBlock extends LittleEndianBuffer
{
    final BlockOwner owner;

    HeaderBlock(BlockOwner owner) { super();
        this.signatureByte1 = 'G';
        this.signatureByte2 = 'T';
        this.majorVersion = 1;
        this.minorVersion = 0;
        this.blockSize = 0;
        this.blockCount = 0;
        this.remainder = 0;
        this.owner = owner;
    }

    public byte[] toBytes()
    {
        // Offsets are 0 and 1 for the signature, 2 to 5 for the size, then a 16-bit field every
        // two bytes from 6 to 17.
        byte[] image; image = new byte[18];
        writeByte(image,0,signatureByte1);
        writeByte(image,1,signatureByte2);
        // The long size is cast to int, so bits above 32 are dropped.
        writeInt(image,2,(int)dataSize);
        writeShort(image,6,majorVersion);
        writeShort(image,8,minorVersion);
        writeShort(image,10,count);
        writeShort(image,12,blockSize);
        writeShort(image,14,blockCount);
        writeShort(image,16,remainder);
        return image;
    }

    private final byte signatureByte1;
    private final byte signatureByte2;
    private final int majorVersion;
    private final int minorVersion;
    private long dataSize;
    private int count;
    private int blockSize;
    private int blockCount;
    private int remainder;

    public void configure(int intsCount, long byteSize)
    {
        this.dataSize = byteSize;
        this.count = intsCount;
        // Example: intsCount 20 gives log2 about 4.32, truncated to 4; 2 to the 4th is 16, times 16
        // gives blockSize 256.
        this.blockSize = (int) Math.pow(2, (int) BinaryUtils.log2(intsCount)) * 16;
        // With intsCount 20, blockSize 256 divided by 16 is 16, whose log2 is 4, so blockCount is
        // 4.
        this.blockCount = (int) BinaryUtils.log2(blockSize / 16);
        // With intsCount 20, remainder is 20*16 - 256 = 64.
        this.remainder = intsCount * 16 - blockSize;
    }
}
