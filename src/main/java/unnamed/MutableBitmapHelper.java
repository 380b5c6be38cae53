package unnamed;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Holds a bitmap that makeMutable can replace, so callers must read the field again afterwards.
 */
public class MutableBitmapHelper {

    // -------------
    // Methods/Constructors
    // -------------
    public MutableBitmapHelper(Bitmap useBitmap) {
        bitmap = useBitmap;
    }

    /**
     * Replaces the bitmap with a mutable one, going through a temporary file when it is too large to copy in memory.
     * An I/O error on that file is passed on: the bitmap may then be the old one or a partly filled copy.
     */
    void makeMutable() throws IOException {
        // If the bitmap is already mutable, bail out
        if (bitmap.isMutable() == false) {
            int pixelCount;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap.Config pixelFormat = bitmap.getConfig();

            // Calculate the memory size required for the bitmap
            pixelCount = width * height * MutableBitmapHelper.BYTES_PER_PIXEL;
            if (pixelCount <= BitmapLimits.maxInMemoryBytes) {
                // The bitmap fits in memory
                // Create a mutable memory bitmap
                Bitmap sourceBitmap = bitmap;

                // Copying needs the source and the copy in memory together; the source is recycled
                // only after the copy exists.
                bitmap = bitmap.copy(pixelFormat, true);
                if (bitmap == null) {
                    bitmap = sourceBitmap;
                } else {
                    sourceBitmap.recycle();
                }
            } else {
                // The bitmap does not fit in memory, make it mutable on disk.
                // First load the whole bitmap in an intermediate buffer file
                int fileStreamNdx;

                fileStreamNdx = FileStore.newTempFile();
                try {
                    ByteBuffer byteBuf;
                    IntBuffer pixels;
                    int[] pixelData;
                    int rowCount;
                    byte[] rowData;
                    int rowNdx;
                    OutputStream stream;
                    InputStream inputStream;

                    // One row at a time: the int view writes through to rowData, so writing
                    // rowData saves the row just put.
                    byteBuf = ByteBuffer.allocate(width * 4);
                    pixels = byteBuf.asIntBuffer();
                    pixelData = new int[width];
                    rowData = byteBuf.array();

                    stream = FileStore.openOutput(fileStreamNdx);
                    try {
                        rowCount = 0;
                        while (rowCount < height) {
                            bitmap.getPixels(pixelData, 0, width, 0, rowCount, width, 1);
                            pixels.clear();
                            pixels.put(pixelData);
                            stream.write(rowData);
                            rowCount++;
                        }
                    } finally {
                        stream.close();
                    }

                    // The old bitmap is freed before the new one is allocated, so both never sit
                    // in memory together; the pixels survive only in the file.
                    bitmap.recycle();
                    bitmap = null;
                    bitmap = Bitmap.createBitmap(width, height, pixelFormat);

                    inputStream = FileStore.openInput(fileStreamNdx);
                    try {
                        DataInputStream dataInput = new DataInputStream(inputStream);
                        rowNdx = 0;
                        while (rowNdx < height) {
                            dataInput.readFully(rowData);
                            pixels.clear();
                            pixels.get(pixelData);
                            bitmap.setPixels(pixelData, 0, width, 0, rowNdx, width, 1);
                            rowNdx++;
                        }
                    } finally {
                        inputStream.close();
                    }
                } catch (IOException ex) {
                    Logger2.logException(ex);
                    throw ex;
                } finally {
                    // The temporary file is deleted whether or not the copy worked.
                    FileStore.delete(fileStreamNdx);
                }
            }
        }
    }

    // -------------
    // Other Data
    // -------------
    /**
     * Storage in bytes per Bitmap pixel.
     */
    private static final int BYTES_PER_PIXEL = 2;

    protected Bitmap bitmap;
}
