/*
 * Presents PNG image data as a plain byte stream of unfiltered scanlines. In the source, each row
 * is a filter-type byte followed by rowBytes data bytes. readRow reads one row into currentRow and
 * reverses the PNG filter using the previous decoded row held in priorRow. read hands out bytes
 * from currentRow, loads the next row when one is used up, and returns -1 after totalBytes bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class PassReader extends InputStream
{
    private final InputStream source;
    private final int width;
    private final int height;
    private int rowPos = 0;
    private int bytesRead = 0;
    private byte[] currentRow;
    private byte[] priorRow;
    private final int bytesPerPixel;
    private final int rowBytes;
    private int rowsRead = 0;
    private final int totalBytes;

    public PassReader(InputStream source, int width, int height, int bitDepth, int colorType, int bytesPerPixel)
        throws DocumentException {
        if (source == null) {
            throw new IllegalArgumentException("Source stream must not be null");
        }

        this.source = source;
        this.width = width;
        this.height = height;
        this.bytesPerPixel = bytesPerPixel;
        // Bits per row rounded up to whole bytes; for example, bitDepth 1, width 10 and colorType
        // 1 give (10 + 7) / 8 = 2 bytes.
        this.rowBytes = (bitDepth * width * colorType + 7) / 8;
        this.totalBytes = rowBytes * height;
        this.bytesRead = 0;

        // The first row is read eagerly so that read can serve from currentRow straight away. With
        // a total of zero, no buffers are made and read returns -1 at once.
        if (totalBytes > 0) {
            this.currentRow = new byte[rowBytes];
            this.priorRow = new byte[rowBytes];
            readRow();
        }

    }

    private void readRow() throws DocumentException {
        if (width != 0 && height != 0 && rowsRead < height) {
            // Swapping the buffers keeps the last decoded row as priorRow without copying. Before
            // the first row, priorRow is all zeros, which is what the PNG filters expect for the
            // row above the first.
            byte tmp[] = priorRow;
            priorRow = currentRow;
            currentRow = tmp;

            int filter = -1;
            try {
                filter = source.read();
                int total = 0;
                // A stream read may return fewer bytes than asked, so this loops until the row is
                // full or the stream ends.
                do {
                    int c = source.read(currentRow, total, rowBytes - total);
                    if (c == -1) {
                        break;
                    }
                    total += c;
                } while (total < rowBytes);

                if (total != rowBytes) {
                    throw new DocumentException("Bytes missing from row");
                }

                // Filter types 0 to 4 are None, Sub, Up, Average and Paeth from the PNG standard;
                // any other value fails the row.
                switch (filter) {
                    case 0: break;
                    case 1:
                        unfilterSub(currentRow, rowBytes, bytesPerPixel);
                        break;
                    case 2:
                        unfilterUp(currentRow, priorRow, rowBytes);
                        break;
                    case 3:
                        unfilterAverage(currentRow, priorRow, rowBytes, bytesPerPixel);
                        break;
                    case 4:
                        unfilterPaeth(currentRow, priorRow, rowBytes, bytesPerPixel);
                        break;
                    default:
                        throw new DocumentException("Unknown filter type");
                }

            } catch (IOException e) {
                Logger2.logException(e);
                throw new DocumentException("Failed to read PNG filter type");
            }
            rowsRead++;
        }
    }

    private void unfilterAverage(byte[] row, byte[] pvr, int curBytesPerRowOfData, int bpp) {
        int col = 0;
        for (int i = 0; i < bpp; i++, col++) {
            // The first bpp bytes have no left neighbour, so only half the byte above is added;
            // for example, raw 10 over 7 gives 10 + 3 = 13. The byte cast keeps every sum modulo
            // 256.
            row[col] = (byte) ((row[col] & 0xff) + (pvr[col] & 0xff) / 2);
        }
        for (int i = bpp; i < curBytesPerRowOfData; i++, col++) {
            row[col] = (byte) ((row[col] & 0xff) + (((row[col - bpp] & 0xff) + (pvr[col] & 0xff)) / 2));
        }
    }

    private void unfilterPaeth(byte[] row, byte[] pvr, int curBytesPerRowOfData, int bpp) {
        int col = 0;
        for (int i = 0; i < bpp; i++, col++) {
            // Here left and upper-left count as 0, so the predictor reduces to the byte above.
            row[col] = (byte) ((row[col] & 0xff) + (pvr[col] & 0xff));
        }

        for (int i = bpp; i < curBytesPerRowOfData; i++, col++) {
            row[col] = (byte) ((row[col] & 0xff) + paethPredictor(row[col - bpp] & 0xff, pvr[col] & 0xff,
                                                                  pvr[col - bpp] & 0xff));
        }
    }

    private void unfilterUp(byte[] row, byte[] pvr, int curBytesPerRowOfData) {
        for (int i = 0; i < curBytesPerRowOfData; i++) {
            row[i] = (byte) ((row[i] & 0xff) + (pvr[i] & 0xff));
        }
    }

    private void unfilterSub(byte[] row, int curBytesPerRowOfData, int bpp) {
        // The first bpp bytes have no left neighbour and stay as read.
        for (int i = bpp; i < curBytesPerRowOfData; i++) {
            row[i] = (byte) ((row[i] & 0xff) + (row[i - bpp] & 0xff));
        }
    }

    private int paethPredictor(int a, int b, int c) {
        int p = a + b - c;
        int pa = Math.abs(p - a);
        int pb = Math.abs(p - b);
        int pc = Math.abs(p - c);

        // Ties favour a, then b. For example, a 10, b 20 and c 15 give p 15 with distances 5, 5
        // and 0, so c is chosen.
        int Pr =
            ((pa <= pb && pa <= pc) ?
             a :
             ((pb <= pc) ?
              b :
              c));
        return Pr;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public int read() throws IOException {
        int bRead = -1;

        if (bytesRead < totalBytes) {
            bRead = ((int) currentRow[rowPos++]) & 0xff;

            // After the last row, readRow does nothing, but bytesRead reaching totalBytes stops
            // any further reads.
            if (rowPos >= rowBytes) {
                try {
                    readRow();
                    rowPos = 0;
                } catch (DocumentException e) {
                    throw new IOException();
                }
            }
            bytesRead++;
        }
        return bRead;
    }
}
