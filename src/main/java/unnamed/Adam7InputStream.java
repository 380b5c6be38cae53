/*
 * Splits an Adam7-interlaced image source into seven per-pass streams and tracks where the reader
 * is in the interlace pattern. The constructor works out each pass's sub-image size and builds one
 * PassReader per pass, in pass order, all on the same source. Passes 0 to 5 that have data are
 * wrapped in TempFileInputStream, while pass 6 and empty passes are used directly. Subclasses read
 * pixels and call advance to move through rows and blocks. close releases the source and every
 * pass stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class Adam7InputStream extends InputStream
{
	protected final InputStream source;

    protected final int width;
    protected final int height;
    protected final int bitDepth;

    // Adam7 pass (0-based) of each pixel in an 8x8 block
    protected static final int[][] PASS_PATTERNS =
    {
        {0,5,3,5,1,5,3,5}, {6,6,6,6,6,6,6,6},
        {4,5,4,5,4,5,4,5}, {6,6,6,6,6,6,6,6},
        {2,5,3,5,2,5,3,5}, {6,6,6,6,6,6,6,6},
        {4,5,4,5,4,5,4,5}, {6,6,6,6,6,6,6,6}
    };

    /**
     * Set to -1 by advance once rowsDone reaches height, which marks the end of the image.
     */
    protected int currentPass;
    protected int blockRow;
    protected int blockCol;
    private int rowsDone;
    protected int pixelsInRow;
    /**
     * Indexed by 0-based pass number, matching the values in PASS_PATTERNS.
     */
    protected InputStream[] passStreams = new InputStream[7];

    public Adam7InputStream(final InputStream source,final int width,final int height,final int channels,final int bitDepth,final int flags) throws DocumentException
    {
        super();

        if(source == null)
        {
            throw new IllegalArgumentException("Source stream must not be null");
        }

        this.source = source;
        this.width = width;
        this.height = height;
        this.bitDepth = bitDepth;

        // These are the standard Adam7 pass sizes. For a 10x10 image the passes come out as 2x2,
        // 1x2, 3x1, 2x3, 5x2, 5x5 and 10x5.
        ImageHeader[] passHeaders = new ImageHeader[]
        {
            new ImageHeader((width + 7) / 8,(height + 7) / 8),
            new ImageHeader((width + 3) / 8,(height + 7) / 8),
            
            new ImageHeader((width + 3) / 4,(height + 3) / 8),
            new ImageHeader((width + 1) / 4,(height + 3) / 4),
            
            new ImageHeader((width + 1) / 2,(height + 1) / 4),
            new ImageHeader(width / 2,(height + 1) / 2),
            
            new ImageHeader(width,height / 2)
        };

        for(int pass = 0;pass < 7;pass++)
        {
        	try
        	{
        		// Every reader shares this.source, and they are created strictly from pass 0 to
        		// pass 6.
        		PassReader passReader = new PassReader(this.source,passHeaders[pass].width,passHeaders[pass].height,channels,bitDepth,flags);
                int resultLen = passReader.getTotalBytes();
        		// The last pass, and any pass with no bytes, skips the temp-file wrapper.
        		if(resultLen <= 0 || pass >= 6)
        		{
        			this.passStreams[pass] = passReader;
        		}
        		else
        		{
        			this.passStreams[pass] = new TempFileInputStream(passReader,resultLen,0);
        		}
        	}
        	catch(final IOException e)
        	{
        		// Only earlier passes that were wrapped in TempFileInputStream are closed here
        		// before the error is reported.
        		for(int done = 0;done < pass;done++)
        		{
        			if(this.passStreams[done] instanceof TempFileInputStream)
        			{
        				((TempFileInputStream)this.passStreams[done]).close();
        			}
        		}
        		throw new DocumentException("Pass data read problem");
        	}
        }

        this.currentPass = 0;
        this.blockRow = 0;
        this.blockCol = 0;
        this.rowsDone = 0;
        this.pixelsInRow = 0;
    }

    @Override
    public void close() throws IOException
    {
        this.source.close();
        for(int pass = 0;pass < 7;pass++)
        {
        	if(this.passStreams[pass] != null)
        	{
        		this.passStreams[pass].close();
        	}
        }
    }

    // Advances by the given pixel count; returns true when a row has been completed
    protected boolean advance(final int pixelCount)
    {
        boolean newline = false;
        this.pixelsInRow += pixelCount;
        // Any pixels past width are dropped when pixelsInRow resets to 0. With width 4, advance(3)
        // then advance(2) reaches 5, ends the row and starts the next row at 0. blockRow wraps
        // modulo 8 so it can index PASS_PATTERNS.
        if(this.pixelsInRow >= this.width)
        {
            newline = true;
            this.blockCol = 0;
            this.blockRow++;
            if(this.blockRow >= 8)
            {
                this.blockRow = 0;
            }
            this.pixelsInRow = 0;
            this.rowsDone++;
            if(this.rowsDone >= this.height)
            {
                this.currentPass = -1;
            }
        }
        return newline;
    }
}
