/*
 * Replaces an immutable bitmap with a mutable one of the same size and config. Small bitmaps are
 * copied in memory. Large ones are streamed row by row through a temporary file, and the original
 * is recycled before its replacement is allocated.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class BitmapSwapper
{
    protected Bitmap bitmap;
    
    public BitmapSwapper(final Bitmap bmp)
    {
        bitmap = bmp;
    }
    
    void swapToDisk()
    {
        // A bitmap that is already mutable is left as it is.
        if (! bitmap.isMutable())
        {
            final int o = bitmap.getWidth();
            final int p = bitmap.getHeight();
            final Bitmap.Config c = bitmap.getConfig();
            
            // Uses width times height times 2 as the size estimate: a 1000 by 800 bitmap gives
            // 1,600,000, which is compared with BitmapLimits.maxInMemoryBytes.
            if (o * p * 2 <= BitmapLimits.maxInMemoryBytes)
            {
                final Bitmap m = bitmap;
                bitmap = bitmap.copy(c, true);
                m.recycle();
            }
            else
            {
                final int fid = FileFacade.availableSpace();
                
                try
                {
                    // One row of ARGB ints takes width times 4 bytes. The IntBuffer is a view over
                    // the same array, so putting ints into ib fills bs.
                    ByteBuffer bb = ByteBuffer.allocate(o * 4);
                    IntBuffer ib = bb.asIntBuffer();
                    int[] pixs = new int[o];
                    byte[] bs = bb.array();

                    OutputStream out = FileFacade.openOutput(fid);

                    try
                    {
                    
                        for (int j = 0; j < p; j++)
                        {
                            bitmap.getPixels(pixs, 0, o, 0, j, o, 1);
                            // Resets the view's position so each row is written from the start of
                            // the buffer.
                            ib.clear();
                            ib.put(pixs);
                            out.write(bs);
                        }
                    }
                    finally
                    {
                        out.close();
                    }
                    
                    // Recycling first means only one full bitmap and one row buffer are in memory
                    // at once.
                    bitmap.recycle();
                    bitmap = null;

                    bitmap = Bitmap.createBitmap(o, p, c);

                    InputStream in = FileFacade.openInput(fid);
                    
                    try
                    {
                    
                        for (int j = 0; j < p; j++)
                        {
                            new DataInputStream(in).readFully(bs);
                            ib.clear();
                            ib.get(pixs);
                            bitmap.setPixels(pixs, 0, o, 0, j, o, 1);
                        }
                    }
                    finally
                    {
                        in.close();
                    }

                }
                catch (IOException ioe)
                {
                    Log.logThrowable(ioe);
                }
                finally
                {
                    // The temporary file is deleted whether or not the copy succeeded.
                    FileFacade.delete(fid);
                }
            }
        }
    }
}
