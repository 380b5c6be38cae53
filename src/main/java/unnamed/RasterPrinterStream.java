package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

public class RasterPrinterStream extends AbstractRasterReader
{
    private static final byte[] FORM_FEED = {12};
    private static final byte[] EMPTY_HEADER = {};
    private static final HashMap MODE_MAP = new HashMap();

    static
    {
        putMode(7, 1);
        putMode(1, 2);
        putMode(5, 3);
        putMode(4, 6);
        putMode(11, 25);
        putMode(9, 26);
        putMode(8, 27);
        putMode(13, 44);
        putMode(12, 45);
        putMode(43, 71);
        putMode(69, 72);
        putMode(37, 80);
        putMode(20, 81);
        putMode(27, 90);
        putMode(28, 91);
        putMode(34, 100);
    }

    private int pageMode;
    private int totalRows;
    private int pendingRows;
    private int leftMargin;
    private boolean headerWritten;
    private byte[] rowBuffer;
    private IntArrayView currentRow;
    private IntArrayView previousRow;

    private static void putMode(int key, int mappedMode)
    {
        MODE_MAP.put(new Integer(key), new Integer(mappedMode));
    }

    private void writeByte(int value)
    {
        if (!closed)
        {
            byte[] data = new byte[1];
            data[0] = (byte) (value & 0xff);
            listener.write(data);
        }
    }

    private void writeShort(int value)
    {
        if (!closed)
        {
            byte[] data = new byte[2];
            data[0] = (byte) ((value >> 8) & 0xff);
            data[1] = (byte) (value & 0xff);
            listener.write(data);
        }
    }

    private void writeString(String text)
    {
        try
        {
            if (!closed)
            {
                byte[] data = text.getBytes("");
                listener.write(data);
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    private void writeFormatted(String format, int value)
    {
        String text = String.format(Locale.US, format, new Integer(value));
        writeString(text);
    }

    @Override
    public void finish() throws IOException
    {
        if (headerWritten)
        {
            int skip = (int) (scale * currentFrame.innerSize.height);
            writeFormatted("", skip - pendingRows);
            headerWritten = false;
        }
        if (!closed)
        {
            listener.write(FORM_FEED);
        }
        rowBuffer = null;
        currentRow = null;
        previousRow = null;
        super.finish();
    }

    @Override
    public void drawImage(Renderer2 sink, Resolution header, int channels, int bitDepth, boolean advance) throws IOException
    {
        int i;
        int len;
        super.drawImage(sink, header, channels, bitDepth, advance);

        if (advance)
        {
            prepareRowBuffers(header, channels, bitDepth);
            i = 0;
            while (i < header.height && !closed)
            {
                sink.getPixels(currentRow.data, leftMargin, header.width, i);
                len = RowEncoder.encode(currentRow, previousRow, leftMargin + header.width, rowBuffer);
                writeFormatted("", len);
                if (!closed)
                {
                    listener.write(rowBuffer, len);
                }
                IntArrayView tmp = previousRow;
                previousRow = currentRow;
                currentRow = tmp;
                i++;
            }
            totalRows += header.height;
            pendingRows = totalRows;
        }
        else
        {
            totalRows += header.height;
        }
    }

    private final void prepareRowBuffers(Resolution header, int channels, int bitDepth) throws IOException
    {
        if (listener == null || closed)
        {
            throw (IOException) new IOException().initCause(new ReplayException());
        }
        if (bitDepth != 8 || channels != 0)
        {
            throw new UnsupportedOperationException();
        }
        int width = leftMargin + header.width;
        if (!headerWritten && !closed)
        {
            writeFormatted("", 12);
            listener.write(EMPTY_HEADER);
            writeShort(currentFrame.innerSize.width);
            writeShort(currentFrame.innerSize.height);
            writeByte(10);
            writeByte(1);
            writeByte(32);
            writeByte(1);
            writeFormatted("", width);
            headerWritten = true;
        }

        boolean retained = false;
        if (previousRow == null)
        {
            previousRow = new IntArrayView(new int[width], width);
            retained = true;
        }
        if (currentRow == null)
        {
            currentRow = new IntArrayView(new int[width], width);
            int[] data = currentRow.data;
            for (int i = 0; i < width; i++)
            {
                data[i] = -1;
            }
        }
        if (rowBuffer == null)
        {
            rowBuffer = new byte[width * 6];
        }
        if (pendingRows < totalRows)
        {
            writeFormatted("", totalRows - pendingRows);
            retained = true;
        }
        if (retained)
        {
            int[] previous = previousRow.data;
            for (int i = 0; i < previous.length; i++)
            {
                previous[i] = -1;
            }
        }
    }

    @Override
    public void writeRecord(PageRecord printJob) throws IOException
    {
        super.writeRecord(printJob);
        if (!closed)
        {
            byte[] padding = new byte[1200];
            listener.write(padding);
            writeString("");
            writeString("");
            writeString("");
            writeString("");
            headerWritten = false;
            int mode;
            switch (currentEntry.getOptions().getDepth())
            {
                case 0:
                default:
                    mode = 0;
                    break;
                case 1:
                    mode = 1;
                    break;
                case 2:
                    mode = 2;
                    break;
            }
            writeFormatted("", mode);
            switch (currentEntry.getOptions().getSize())
            {
                case 0:
                case 1:
                default:
                    pageMode = 0;
                    break;
                case 2:
                    pageMode = 3;
                    break;
            }
        }
    }

    @Override
    public void writeShape(LayoutBounds layout) throws IOException
    {
        super.writeShape(layout);
        int rr = currentFrame.region.top;
        int mediaSize = currentFrame.innerSize.height;
        totalRows = rr;
        pendingRows = (int) (0.03937008F * mediaSize + 0.5F);
        int mediaWidth = currentFrame.innerSize.width;
        leftMargin = currentFrame.region.left - (int) (0.13666667F * mediaWidth + 0.5F);
        if (pendingRows > totalRows)
        {
            pendingRows = totalRows;
        }
        if (leftMargin < 0)
        {
            leftMargin = 0;
        }
        Integer key = new Integer(currentFrame.index);
        Integer value = (Integer) MODE_MAP.get(key);
        int mode = value != null ? value.intValue() : 2;
        writeFormatted("", 1);
        writeFormatted("", mode);
        writeFormatted("", pageMode);
        writeFormatted("", 0);
        writeFormatted("", 0);
        writeFormatted("", mediaWidth);
        writeFormatted("", mediaSize);
        writeFormatted("", 0);
        writeFormatted("", 0);
        writeFormatted("", -2);
    }

    @Override
    public void beginPage() throws IOException
    {
        writeString("");
        writeString("");
        writeString("");
        writeString("");
        writeString("");
        super.beginPage();
    }

    @Override
    Collection getPageIds()
    {
        return MODE_MAP.keySet();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
