/*
 * Writes bitmaps and image streams to PNG files and decodes each saved file back into a new
 * Bitmap. Each file name is a per-instance path prefix plus the current time in milliseconds.
 * saveToFile and BinaryUtils.saveStreamToFile do the writing, and decodeFile reads the file back.
 * Errors are logged through Logger2, not thrown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapCache {
    private final String filePrefix;

    BitmapCache(String filePrefix) {
        this.filePrefix = filePrefix;
    }

    /**
     * Creates the file and any missing parent folders, writes the bitmap as PNG and closes the
     * stream in finally, even after a failure. On an exception it returns the file reference it
     * already has, which is null if createFileWithParents threw.
     */
    static File saveToFile(Bitmap bitmap, String path) {
        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            file = BinaryUtils.createFileWithParents(path);
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        }
        catch (Exception e) {
            Logger2.logException(e);
        }
        finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                }
                catch (IOException e) {
                    Logger2.logException(e);
                }
            }
        }
        return file;
    }

    private static Bitmap decodeFile(File file) {
        FileInputStream fileInputStream = null;
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A null file skips decoding and returns null; an IOException is logged and also leaves
        // the result null.
        if (file != null) {
            try {
                fileInputStream = new FileInputStream(file);
                // Decodes through the descriptor while the stream is still open, and the finally
                // block closes the stream only after that.
                bitmap = BitmapFactory.decodeFileDescriptor(fileInputStream.getFD(), null, options);
            }
            catch (IOException e) {
                Logger2.logException(e);
            }
            finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    }
                    catch (IOException e) {
                        Logger2.logException(e);
                    }
                }
            }
        }
        return bitmap;
    }

    public Bitmap save(Bitmap bitmap) {
        // Example: prefix "cache/img_" at millisecond 1234 gives "cache/img_1234.png". Two saves
        // in the same millisecond share that path, so the second overwrites the first. The
        // returned Bitmap is decoded from disk, not the argument.
        File file = BitmapCache.saveToFile(bitmap, this.filePrefix + Long.toString(System.currentTimeMillis()) + ".png");
        return BitmapCache.decodeFile(file);
    }

    /**
     * Synchronized on this instance, unlike save, so concurrent saveStream calls on one cache run
     * one at a time.
     */
    public final synchronized Bitmap saveStream(InputStream inputStream) {
        File file = BinaryUtils.saveStreamToFile(inputStream, this.filePrefix + Long.toString(System.currentTimeMillis()) + ".png");
        return BitmapCache.decodeFile(file);
    }
}
