/*
 * Unpacks 1-, 2- or 4-bit palette indexes from a byte stream, high bits first. Each index expands
 * into one byte per palette, so every pixel yields numComponents output bytes. Fields carried
 * between read calls track the current source byte, its unread bits, the pixel within the byte and
 * the component being emitted. A new byte is fetched when its bits run out or after pixelsPerByte
 * pixels, discarding leftover bits. A non-positive pixels-per-byte marks the stream ended from the
 * start.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class PalettedBitInputStream extends InputStream
{
    private final InputStream source;
    private final int bitsPerPixel;
    private final int pixelsPerByte;
    private final int[][] palettes;
    private final int numComponents;

    /**
     * Low-bit mask for one index; for example, 2 bits gives 3.
     */
    private int mask;
    /**
     * Serves only as the end marker. It becomes -1 once the source is exhausted or when
     * pixelsInByte is not positive, after which read keeps returning -1.
     */
    private int nextValue;
    private int bitsLeft = 0;
    private int componentIndex;
    private int pixelCount;
    private int currentByte;
    private int pixelValue;

    public PalettedBitInputStream( InputStream stream, int bits, int pixelsInByte, int[][] paletteSet )
    {
        if( bits != 1 && bits != 2 && bits != 4 )
        {
            throw new IllegalArgumentException( "Only 1, 2 or 4 may be set for bits" );
        }
        if( stream == null )
        {
            throw new IllegalArgumentException( "Stream must not be null" );
        }
        if( paletteSet == null )
        {
            throw new IllegalArgumentException( "Palette set must not be null" );
        }
        
        source = stream;
        bitsPerPixel = bits;
        pixelsPerByte = pixelsInByte;
        palettes = paletteSet;
        numComponents = paletteSet.length;
        mask = ( 1 << bits ) - 1;
        
        if( pixelsInByte > 0 )
        {
            nextValue = 0;
            bitsLeft = 0;
            // Starting componentIndex at numComponents and pixelCount at -1 forces the first read
            // to fetch a byte and begin pixel 0.
            componentIndex = numComponents;
            pixelCount = -1;
        }
        else
        {
            nextValue = -1;
        }
    }

    @Override
    public void close() throws IOException
    {
        source.close();
    }

    @Override
    public int read() throws IOException
    {
        if( nextValue == -1 )
        {
            return nextValue;
        }
        
        // A new pixel is decoded only after every component of the previous one has been returned.
        if( componentIndex >= numComponents  )
        {
            pixelCount++;
            // With 2-bit pixels and pixelsPerByte 3, pixelCount runs 0, 1, 2. At 3 it resets and
            // clears bitsLeft, so the fourth pixel comes from a new byte and the last two bits of
            // the old one are skipped.
            if( pixelCount >= pixelsPerByte  )
            {
                bitsLeft = 0;
                pixelCount = 0;
            }
            if( bitsLeft == 0 )
            {
                currentByte = source.read();
                if( currentByte == -1 )
                {
                    nextValue = -1;
                    return nextValue;
                }
                bitsLeft = 8;
            }

            // For 8 bit number and 2 bits per value, we should have six to four to two
            // to zero. So, subtract 2 to get 6, which is in the right place.
            bitsLeft -= bitsPerPixel;
            // With 2 bits and byte 0xB4, bitsLeft goes 8 to 6 and 0xB4>>6 & 3 = 2. The next pixel
            // uses bitsLeft 4, giving 0xB>>0 & 3 = 3.
            pixelValue = ( currentByte  >> bitsLeft );
            pixelValue &= mask;
            componentIndex = 0;
        }
        // Palette entries are masked to 0..255. pixelValue must be a valid index into every
        // palette, or ArrayIndexOutOfBoundsException is thrown.
        int result = palettes[componentIndex][pixelValue] & 0xff;
        componentIndex++;
        
        return result;
    }
}
