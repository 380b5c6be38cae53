/*
 * Scans a GIF stream for an image's size, interlace flag and color table, and collects the image
 * data sub-blocks as byte ranges without decoding them. The constructor walks block introducers
 * until it meets the end marker or a byte that starts neither an extension nor an image
 * descriptor. That byte and the sub-blocks after it are recorded, and scanning stops. All fields
 * are set once the constructor returns and are then read through the getters.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public class GifDecoder2
{
    /**
     * Entry count from the descriptor flags, 2^(n+1); it sets how many color bytes are read.
     */
    private int colorTableSize;
    /**
     * Bit width whose power of two sizes the colorTable allocation.
     */
    private int colorTableBits;

    private byte[] colorTable;
    private final DataStream reader;
    private boolean hasGlobalColorTable;
    /**
     * The byte that ended the block scan, stored as 0 to 255.
     */
    private int unknownBlockId;
    private boolean interlaceFlag;

    private int height;
    private int width;

    /**
     * RangeInputStream entries over the data sub-blocks, in stream order.
     */
    private Vector blocks;


    public GifDecoder2(DataStream reader)  throws IOException, DataFormatException2
    {
        hasGlobalColorTable = false;
        interlaceFlag = false;
        blocks = new Vector();
        this.reader = reader;
        boolean bStop = false;
        // A byte of 59 ends the scan, 33 leads to a skipped extension and 44 to a parsed
        // descriptor; any other byte is taken as the start of image data, whose sub-blocks are
        // recorded, and it also ends the scan.
        do
        {
           byte b = reader.readByte();
           switch(b)
           {
               case 59:
                   bStop = true;
               break;

               case 33:
                   skipExtension();
               break;

               case 44:
                   readImageDescriptor();
               break;

               default:
                   readUnknownBlock(b);
                   bStop = true;
               break;
           }
        } while(!bStop);
    }

/**
 * Stores the byte that ended the scan, then records each following sub-block by its size byte
 * until a zero size byte ends the data.
 */
private void readUnknownBlock(byte header)  throws IOException, DataFormatException2
{
    unknownBlockId = header & 0xff;
    for(byte next = reader.readByte(); next != 0; next = reader.readByte())
        readBlockEntry(next & 0xff);
}

/**
 * Records a range of size bytes at the current position, then seeks past them so the next readByte
 * returns the following size byte.
 */
private void readBlockEntry(int size) throws DataFormatException2
{
    RangeInputStream reader_BlockEntry = new RangeInputStream(size, reader, reader.getPosition());
    blocks.addElement(reader_BlockEntry);
    reader.seek(size, 1);
}

    private void readImageDescriptor()  throws IOException, DataFormatException2
    {
        reader.readChar(); // skip offset left
        reader.readChar(); // skip offset top
        width = reader.readChar();
        height = reader.readChar();
        byte flags = reader.readByte();
        // After sign extension this mask is non-zero exactly when bit 7 of the flags is set, which
        // marks a color table.
        hasGlobalColorTable = (flags & 0xFFFFFF80) != 0;
        // The low three bits give bits per entry minus one; e.g. 7 gives 8 bits and a 256-entry
        // table.
        int bitFlags = (flags & 7) + 1;
        colorTableSize = 1 << bitFlags;
        if(hasGlobalColorTable)
        {
            colorTableBits = 1;
            // Doubles colorTableBits once per halving of bitFlags: for low bits 7, bitFlags goes
            // 7, 3, 1, 0 while colorTableBits reaches 8, so 768 bytes are allocated and 3*256 =
            // 768 are read.
            for(bitFlags--; bitFlags > 0; bitFlags >>= 1)
                colorTableBits <<= 1;

            colorTable = new byte[3 * (1 << colorTableBits)];
            reader.readInto(colorTable, 3 * colorTableSize);
        }
        // Bit 6 of the flags marks interlaced row order.
        interlaceFlag = (flags & 0x40) != 0;
    }

    /**
     * Reads the label byte, skips the first sub-block by its size, then skips further sub-blocks
     * until a zero size byte ends the extension.
     */
    private void skipExtension() throws IOException, DataFormatException2
    {
        reader.readByte();
        int i = reader.readByte() & 0xff;
        reader.seek(i, 1);
        i = reader.readByte() & 0xff;
        for(; i != 0; i = reader.readByte()&0xff)
            reader.seek(i, 1);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isGlobalColorTable() {
        return hasGlobalColorTable;
    }

    public byte[] getColorTable() {
        return colorTable;
    }

    public int getColorTableBits() {
        return colorTableBits;
    }

    public boolean isInterlaced() {
        return interlaceFlag;
    }
    public Vector getBlocks() {
        return blocks;
    }
    public int getUnknownBlockId() {
        return unknownBlockId;
    }
}
