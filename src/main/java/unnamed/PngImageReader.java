/*
 * Decodes a non-interlaced PNG stream read through the inherited dataInput. initialize checks the
 * eight-byte signature and reads and validates the IHDR chunk, which fixes bytesPerPixel and picks
 * a row decoder by bit depth. It then gathers PLTE and tRNS chunks up to the first IDAT chunk and
 * layers an inflating stream over the IDAT data. readRowInts and readRowBytes decode one row
 * through rowDecoder and, for indexed images, map indices through the palette, so initialize must
 * run first. canDecodeInput probes a stream with the same signature and header steps, then rewinds
 * it.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.InflaterInputStream;

public class PngImageReader extends ImageReaderBase
{
    /**
     * The signature defined by the PNG standard; checkSignature compares the first eight input
     * bytes against it one by one.
     */
    static final byte[] PNG_SIGNATURE =
    {
        (byte) 0x89, (byte) 0x50, (byte) 0x4E, (byte)
        0x47, (byte) 0x0D,
        (byte) 0x0A, (byte) 0x1A, (byte) 0x0A
    };
    
    private byte compressionMethod;
    /**
     * Bytes per whole pixel, set by validateHeader; depths below 8 count as 1.
     */
    int bytesPerPixel;
    private byte filterMethod;
    private byte interlaceMethod;
    /**
     * Stays -1 until a header is read. validateHeader rejects this value, and for it hasAlpha
     * gives false and getType gives 0.
     */
    byte colorType = -1;
    private int[] paletteCache = null;
    int rowIndex = 0;

    /** Image uses transparent pixels */
    private boolean hasTransparency = false;

    CachedStream firstDataChunk = null;

    private TripleByteTable palette = null;
    private SampleTable transparency = null;
    private PngIdatStream idatSource = null;
    InputStream inflaterStream = null;
    private PngScanlineDecoder rowDecoder = null;

    private int markerOffset = -1;
    private int bytesRead = 0;

    /**
     * Constructor.
     */
    protected PngImageReader()
    {

    }

    /**
     * Used for each chunk's CRC: a failed read is logged at SEVERE and gives 0 instead of
     * throwing.
     */
    private int readIntOrZero()
    {
        int retval = 0;

        try
        {
            retval = dataInput.readInt();
        } 
        catch( IOException e )
        {
            Logger.getLogger( PngImageReader.class.getName() ).log( Level.SEVERE, null, e );
        }

        return retval;
    }

    /**
     * Accepts only positive sizes, the PNG pairs of colour type and bit depth, filter method 0 and
     * interlace method 0. It then derives bytesPerPixel and the row decoder, so it must run after
     * every IHDR field is read.
     */
    private void validateHeader() throws ContentException
    {
        if( width <= 0 )
            throw new ContentException( "Invalid image width: " + width );
        if( height <= 0 )
            throw new ContentException( "Invalid image height: " + height );

        switch( colorType )
        {
            case 0: // Grayscale
            case 3: // Indexed

                // Allowed combinations of colour type and bit depth
                switch( bitDepth )
                {
                    case 1:
                    case 2:
                    case 4:
                    case 8:
                        break;

                    case 16:
                        // For colour type 3 this falls through to default, so 16-bit is accepted
                        // only for grayscale and indexed images stop at 8.
                        if( colorType == 0 )
                            break;

                    default:
                        throw new ContentException( "Invalid PNG bit depth " + bitDepth + " for color type " + colorType );
                }

                break;

            case 2: // RGB
            case 4: // Grayscale Alpha
            case 6: // RGBA
                switch( bitDepth )
                {
                    case 8:
                    case 16:
                        break;

                    default:
                        throw new ContentException( "Invalid PNG bit depth " + bitDepth + " for color type " + colorType );
                }

                break;

            default:
                throw new ContentException( "Unrecognized PNG Color Type: " + colorType );
        }

        if( filterMethod != 0 )
            throw new ContentException( "Unrecognized PNG Filter Method: " + filterMethod );

        switch( interlaceMethod )
        {
            case 0:
                // no Interlacing
                break;

            case 1:
                throw new ContentException( "Unsupported PNG Interlace Method: " + interlaceMethod );

            default:
                throw new ContentException( "Unrecognized PNG Interlace Method: " + interlaceMethod );
        }

        switch( colorType )
        {
            case 0:
                // Depths below 8 give 0 from the division, so the max keeps one byte: depth 1
                // gives 1, depth 16 gives 2.
                bytesPerPixel = Math.max( 1, bitDepth / 8 );
                break;
            case 2:
                // Three samples per pixel: 8-bit gives 3 and 16-bit gives 6. Type 4 below gives 2
                // or 4, and type 6 gives 4 or 8.
                bytesPerPixel = bitDepth / 8 * 3;
                break;
            case 3:
                bytesPerPixel = 1;
                break;
            case 4:
                bytesPerPixel = bitDepth / 8 * 2;
                break;
            case 6:
                bytesPerPixel = bitDepth / 8 * 4;
                break;
        }

        switch( bitDepth )
        {
            case 1:
            case 2:
            case 4:
                rowDecoder = new PackedBitDecoder( this, this );
                break;

            case 8:
                rowDecoder = new ScanlineFilter( this, this );
                break;

            case 16:
                rowDecoder = new PackedRowDecoder( this, this );
                break;

            default:
                throw new ContentException( "Unsupported PNG bit depth " + bitDepth );
        }
    }

    private ByteText readChunkType()
    {
        ByteText type = null;
        byte[] fb = new byte[4];

        try
        {
            dataInput.readFully( fb ); // better be four bytes!
        } 
        catch( IOException e )
        {
            Logger.getLogger( PngImageReader.class.getName() ).log( Level.SEVERE, null, e );
        }

        type = new ByteText( this, fb );

        return type;
    }

    private int readChunkLength()
    {
        // Get the size of the chunk
        int len = -1;

        try
        {
            len = dataInput.readInt();
        } 
        catch( IOException e )
        {
            Logger.getLogger( PngImageReader.class.getName() ).log( Level.SEVERE, null, e );
        }

        // Gives -1 when the length can't be read, after logging the failure.
        return len;
    }

    /**
     * Consumes up to eight bytes, so it must be the first read on the stream. A single read call
     * may return fewer than eight bytes, which counts as a mismatch. No input, or an IOException,
     * also gives false.
     */
    private boolean checkSignature()
    {
        boolean matches = true;
        // stays false when there is no input or reading fails
        boolean retval = false;
        byte[] fb = new byte[8];

        if( dataInput != null )
        {
            try
            {
                if( dataInput.read( fb ) != 8 || fb[0] != PNG_SIGNATURE[0] || fb[1] != PNG_SIGNATURE[1]
                        || fb[2] != PNG_SIGNATURE[2] || fb[3] != PNG_SIGNATURE[3]
                        || fb[4] != PNG_SIGNATURE[4] || fb[5] != PNG_SIGNATURE[5]
                        || fb[6] != PNG_SIGNATURE[6] || fb[7] != PNG_SIGNATURE[7] )
                {
                    matches = false;
                }

                retval = matches;
            } 
            catch( IOException e )
            {
                Logger.getLogger( PngImageReader.class.getName() ).log( Level.SEVERE, null, e );
            }
        }

        return retval;
    }

    /**
     * The chunk right after the signature must have type IHDR. Its fields are read in PNG order:
     * two four-byte ints for width and height, then five single bytes. A read failure is only
     * logged, which leaves the remaining fields at their earlier values for validateHeader to
     * judge.
     */
    private void readHeaderChunk() throws ContentException
    {
        CachedStream chunk = readChunk();

		// IHDR chunk must directly follow signature
        String type = chunk == null ? null : chunk.payload.toString();

        if( type == null || type.compareTo( "IHDR" ) != 0 )
        	throw new ContentException( "PNG IHDR chunk not found." );


        DataInputStream is = new DataInputStream( chunk.stream );

        try
        {
            width = is.readInt();
            height = is.readInt();
            bitDepth = is.readByte();
            colorType = is.readByte();
            compressionMethod = is.readByte();
            filterMethod = is.readByte();
            interlaceMethod = is.readByte();
        } 
        catch( IOException e )
        {
            Logger.getLogger( PngImageReader.class.getName() ).log( Level.SEVERE, null, e );
        }

        validateHeader();

        if( interlaceMethod != 0 )
            throw new ContentException( "PNG interlace method not supported: "
                    + interlaceMethod );
    }

    /**
     * Reads in the on-disk chunk order: length, type, data, CRC. The CRC is read as soon as
     * createChunkData returns, so it lines up only if ByteBlockInputStream has taken the len data bytes
     * from dataInput by then.
     */
    final CachedStream readChunk()
    {
        int len = readChunkLength();

        if( len < 0 )
            return null;

        ByteText type = readChunkType();
        ByteBlockInputStream is = createChunkData( len );
        int crc = readIntOrZero();

        return new CachedStream( this, len, type, is, crc );
    }

    final void ignoreChunk( byte cb, int len, int crc )
    {
        // intentionally empty
    }

    /**
     * Replaces each of the first len pixels, which hold palette indices, with its palette colour;
     * an index past the end of the palette gives 0. When a tRNS chunk is present, the low eight
     * bits of its sample go into bits 24 to 31: a palette value of 0x00112233 with sample 0x80
     * becomes 0x80112233.
     */
    private void applyPalette( final int len, final int[] pixels )
    {
        // The PLTE chunk contains from 1 to 256 palette entries,
        // each a three-byte series of the form:
        // Red: 1 byte (0 = black, 255 = red)
        // Green: 1 byte (0 = black, 255 = green)
        // Blue: 1 byte (0 = black, 255 = blue)
        //
        // The number of entries is determined from the chunk length.

        final int[] palette_values = this.palette.getValues();

        if( this.hasTransparency )
        {
            for( int i = 0; i < len; i++ )
            {
                final int palette_index = pixels[i];

                if( palette_index < palette_values.length )
                {
                    pixels[i] = palette_values[palette_index];
                } else
                {
                    pixels[i] = 0;
                }

                pixels[i] |= ( this.transparency.getSample( palette_index ) & 0xFF )
                        << 0x18;
            }
        } else
        {
            for( int i = 0; i < len; i++ )
            {
                final int palette_index = pixels[i];

                if( palette_index < palette_values.length )
                {
                    pixels[i] = palette_values[palette_index];
                } else
                {
                    pixels[i] = 0;
                }
            }
        }
    }

    private ByteBlockInputStream createChunkData( int len )
    {
        return new ByteBlockInputStream( this, len, dataInput );
    }

    /**
     * The width parameter, not the image width field, sets how many pixels get the palette
     * applied. The palette step runs only for colour type 3, which validateHeader limits to depths
     * of 8 or less.
     */
    @Override
    protected int[] readRowInts( int x, int y, int width, int[] buffer )
    {
        int[] rval = null;

        int bi_offset = this.width * y + x;

        this.rowIndex = y;
        this.rowDecoder.readRow();
        rval = this.rowDecoder.convertPixels( buffer );

        if( this.colorType == 3 && this.bitDepth <= 8 )
        {
            this.applyPalette( width, rval );
        }

        return rval;
    }

    @Override
    protected byte[] readRowBytes( int x, int y, int width, byte[] buffer )
    {
        byte[] rval = null;

        int offset = this.width * y + x;

        this.rowIndex = y;
        this.rowDecoder.readRow();
        rval = this.rowDecoder.convertRow( buffer );

        if( this.colorType == 3 && this.bitDepth <= 8 )
        {
            for( int w = 0; w < width; w++ )
            {
                int index = rval[w] & 0xFF;

                // Each decoded byte is used as a palette index, and only the low eight bits of
                // valueAt's result are kept.
                rval[w] = (byte) ( this.palette.valueAt( index ) & 0xFF );

                // Get alpha
                if( this.hasTransparency )
                {
                    rval[w] = (byte) ( ( rval[w] << 8 ) | this.transparency.getSample( index ) );
                }
            }
        }

        return rval;
    }

    @Override
    protected void finalize()
    {
        if( this.inflaterStream != null )
        {
            try
            {
                this.inflaterStream.close();
            } 
            catch( IOException e )
            {
            }
        }
    }

    /**
     * Gives 10 for grayscale (colour type 0) and 0 for every other type, including before a header
     * is read.
     */
    @Override
    public int getType()
    {
        int type = 0;

        switch( this.colorType )
        {
            case 0:
                type = 10;
                break;
        }

        return type;
    }

    /**
     * Types 4 and 6 carry alpha in every pixel. Types 0, 2 and 3 have it only when a tRNS chunk
     * was seen, and -1 before a header gives false.
     */
    @Override
    public boolean hasAlpha()
    {
        boolean alpha = false;

        switch( this.colorType )
        {
            case 0:
            case 2:
                alpha = this.hasTransparency;
                break;

            case 3:
                alpha = this.hasTransparency;
                break;

            case 4:
            case 6:
                alpha = true;
                break;
        }

        return alpha;
    }

    /**
     * Does nothing when the signature doesn't match, which leaves the reader without a palette or
     * an inflating stream. tRNS is parsed with colorType, so the header must be read before the
     * chunk loop.
     */
    @Override
    protected void initialize() throws ContentException
    {
        if( this.checkSignature() )
        {
            this.readHeaderChunk();

            CachedStream chunk = this.readChunk();

            while( chunk != null && chunk.payload.toString().compareTo( "IDAT" ) != 0 )
            {
                // PLTE chunk
                if( chunk.payload.toString().compareTo( "PLTE" ) == 0 )
                {
                    // Three bytes per entry: a 768-byte PLTE chunk gives 256 entries, and a
                    // leftover one or two bytes are dropped by the integer division.
                    this.palette = new TripleByteTable( this, chunk.len / 3, chunk.stream );
                } else if( chunk.payload.toString().compareTo( "tRNS" ) == 0 )
                {
                    this.hasTransparency = true;
                    this.transparency = new SampleTable( this, this, chunk.len,
                            this.colorType,
                            chunk.stream );
                }

                // Chunks other than PLTE and tRNS that come before the first IDAT are read and
                // dropped.
                chunk = this.readChunk();
            }

            this.firstDataChunk = chunk;

            if( this.firstDataChunk != null )
            {
                // create IDATStream
                this.idatSource = new PngIdatStream( this, this );

                // inflate everything stored in IDAT chunks
                int maxOutputLength = ( this.bytesPerPixel * this.width + 1 ) * this.height;

                if( AppConfig.debugEnabled )
                {
                    this.inflaterStream = new InflatingInputStream( this.idatSource );
                } 
                else
                {
                    this.inflaterStream = new InflaterInputStream( this.idatSource );
                }
            }
        }
    }

    /**
     * As a side effect, sets dataInput to the given stream, wrapping it only if it isn't already a
     * DataInputStream. The probe reads the signature and the IHDR chunk, 33 bytes in a valid PNG,
     * well inside the 1024-byte mark limit. Header fields and rowDecoder stay set by the probe
     * after the reset.
     */
    @Override
    protected boolean canDecodeInput( InputStream input )
    {
        if( input instanceof DataInputStream )
        {
            this.dataInput = (DataInputStream) input;
        } else
        {
            this.dataInput = new DataInputStream( input );
        }

        boolean rval = false;

        try
        {
            // DataInputStream adds no buffering, so every byte the probe reads comes from input
            // itself, and reset returns all of them. If input doesn't support mark, reset throws,
            // the failure is logged and the stream stays advanced.
            input.mark( 1024 );

            if( this.checkSignature() )
            {
                try
                {
                    this.readHeaderChunk();
                    rval = true;
                } 
                catch( ContentException exception )
                {
                    // A header that fails validation is logged as a warning and reported as not
                    // decodable.
                    Logger.getLogger( PngImageReader.class.getName() ).log( Level.WARNING, exception.getLocalizedMessage() );
                    rval = false;
                }
            }

        } 
        catch( Exception e )
        {
            Logger.getLogger( PngImageReader.class.getName() ).log( Level.SEVERE, null, e );
            rval = false;
        }

        try
        {
            input.reset();
        } 
        catch( IOException e )
        {
            Logger.getLogger( PngImageReader.class.getName() ).log( Level.SEVERE, null, e );
        }

        return rval;
    }
}
