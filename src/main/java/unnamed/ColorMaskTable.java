/*
 * Colour data for a bitmap: header values read from a ByteReader, a palette of packed RGB longs,
 * and optional per-channel bit masks. getChannel pulls the red, green or blue byte from a palette
 * entry, and setMask works out each channel's shift and depth from its mask.
 */
package unnamed;

import java.io.IOException;

class ColorMaskTable
{

    protected long offset;

    protected long colorCount;

    protected long[] colorTable;

	long[] shifts;

	long[] depths;

	long[] masks;

	protected byte version;

	protected long width;

	protected long height;

	protected byte bitCount;

	protected byte compression;

    private ColorMaskTable(byte version)
    {
        this.masks = null;
        this.version = version;
        return;
    }

    /**
     * Reads four variable-length ints in order: width, height, bit count and compression. The last
     * two are narrowed to a byte.
     */
    protected ColorMaskTable(ByteReader reader) throws IOException , EndOfDataException
    {
        this.masks = null;
        this.version = 1;
        this.width = reader.readVarInt();
        this.height = reader.readVarInt();
        this.bitCount = (byte)reader.readVarInt();
        this.compression = (byte)reader.readVarInt();
        return;
    }

    public int getChannel(int index, int channel)
    {
        int result = -1;
        // A colorCount of 0 means the whole colorTable length is the palette size; an index
        // outside 0..count-1 returns -1. colorTable must not be null when this is called.
        int count = this.colorCount == 0L ? this.colorTable.length : (int)this.colorCount;
        if (index >= 0 && count > index)
        {
            long color = this.colorTable[index];
            switch(channel)
            {
                case 0:
                {
                    // For entry 0x123456, channel 0 gives (int)0x123456 >>> 16 = 0x12, channel 1
                    // gives 0x34 and channel 2 gives 0x56.
                    result = (int)color >>> 16;
                    break;
                }
                case 1:
                {
                    result = (int)(color >>> 8);
                    break;
                }
                case 2:
                {
                    result = (int)color;
                    break;
                }
                default:
                {
                    break;
                }
            }
            // Only the low 8 bits are kept, so each channel value is in 0..255.
            result = result & 255;
        }
        return result;
    }

    public void setMask(int channel, long mask)
    {
        long bits;
        int bit;
        // The three arrays are created together on the first call and indexed by channel, so
        // channel must be 0, 1 or 2.
        if (this.masks == null)
        {
            this.masks = new long[3];
            this.shifts = new long[3];
            this.depths = new long[3];
        }
        this.masks[channel] = mask;
        bits = mask;
        bit = 0;
        // skip the trailing zero bits to find the shift
        while (bit != 32 && (bits & 1) != 1)
        {
            
            bits = bits >> 1;
            bit++;
        }
        // Example: for mask 0x00FF00, eight zero bits are skipped, so the shift is 8.
        this.shifts[channel] = bit;
        // count the set bits to find the channel depth
        while (bit != 32 && (bits & 1) != 0)
        {
            
            bits = bits >> 1;
            bit++;
        }
        // Continuing the example, eight set bits take bit to 16, so depth = 8 - (16 - 8) = 0; a
        // 5-bit mask 0x1F gives shift 0 and depth 3. For a zero mask both loops stop at 32, giving
        // shift 32 and depth 8.
        this.depths[channel] = 8 - (bit - this.shifts[channel]);
        return;
    }

}
