package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Returns image rows in display order when the rows are stored in four interlace passes. The
 * source is read one byte per pixel column.
 */
public class InterlacedInputStream extends InputStream
{

    public InterlacedInputStream(InputStream input, int width, int height)
        throws IOException
    {
        streams = new InputStream[4];
        streamSizes = new int[4];
        if (input == null)
            throw new IllegalArgumentException("Source must not be null");
        this.width = width;
        for (int i = 0; i < 4; i++)
        {
            // Row count is ceil((height - offset) / spacing). For height 10, the passes have 2, 1,
            // 2 and 5 rows.
            int rows = (((height - offset[i]) + spacing[i]) - 1) / spacing[i];
            // The last pass reads the source directly. The first three are each limited to rows *
            // width bytes.
            streams[i] = i >= 3 ? input : new LimitedInputStream(input, rows * width, 0);
            streamSizes[i] = rows;
        }

        column = 0;
        phase = 0;
        // Selects row 0's pass and leaves phase at 1 for the next row.
        currentStream = streamOrder[phase++];
        phase &= 7;
    }

    public int read()
        throws IOException
    {
        int result;
        if (column < width)
        {
            column++;
            result = streams[currentStream].read();
        } else
        {
            // After width bytes, moves to the next row's pass. The phase wraps after 8 rows.
            currentStream = streamOrder[phase++];
            phase &= 7;
            column = 1;
            result = streams[currentStream].read();
        }
        return result;
    }

    // Interlace passes: row spacing and first row of each pass
    private static final int spacing[] = {
        8, 8, 4, 2
    };
    private static final int offset[] = {
        0, 4, 2, 1
    };
    // Pass that supplies each row, by row index modulo 8
    private static final int streamOrder[] = {
        0, 3, 2, 3, 1, 3, 2, 3
    };
    protected InputStream streams[];
    private int streamSizes[];
    private final int width;
    private int column;
    private int phase;
    private int currentStream;

}
