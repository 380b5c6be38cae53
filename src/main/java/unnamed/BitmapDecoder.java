/*
 * Decodes an image stream into a bitmap wrapped as DecodedBitmap, and can read only its pixel
 * dimensions through open. Decoding first tries full size. If memory runs out and the stream is a
 * BufferedSourceStream, it rewinds, records the true bounds, and retries with ever larger
 * power-of-two sample sizes. The original dimensions and the sample size that worked go into the
 * result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapDecoder implements StreamCodec
{

    /**
     * Every decode here asks for 32-bit ARGB pixels.
     */
    private static final Bitmap.Config DECODE_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * getEncodings returns this array itself, so all callers share the one instance.
     */
    private final int[] SAMPLE_SIZES = new int[] {1, 2};

    @Override
    public int[] getEncodings()
    {
        return SAMPLE_SIZES;
    }

    @Override
    public InputStream decode(InputStream in, boolean resizeForDisplay, boolean canReuse)
    {
        // sampleSize stays 1 unless the fallback loop runs, so a first-pass success reports 1.
        Bitmap bitmap = null;
        int originalWidth = 0;
        int originalHeight = 0;
        int sampleSize = 1;
        try {
            // try to decode the whole thing to a bitmap
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = DECODE_CONFIG;
            bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap != null) {
                originalWidth = bitmap.getWidth();
                originalHeight = bitmap.getHeight();
            }
        }
        catch (OutOfMemoryError e) {

            // if we're at least on a BufferedSourceStream,
            // then we can rewind and try again, scaling to smaller sizes until it works,
            // or we finally give up and return null...
            if (in instanceof BufferedSourceStream) {
                ((BufferedSourceStream) in).rewind();
                // The failed decode consumed part of the stream, hence the rewind. A bounds-only
                // pass then reads the source width and height without allocating pixels.
                final BitmapFactory.Options options = new BitmapFactory.Options();

                /**
                 * get the dimensions first...
                 */
                options.inJustDecodeBounds = true;
                options.inPreferredConfig = DECODE_CONFIG;
                BitmapFactory.decodeStream(in, null, options);
                originalWidth = options.outWidth;
                originalHeight = options.outHeight;

                /**
                 * now scale down until we find one that's small enough
                 */
                while (bitmap == null) {
                    final BitmapFactory.Options options2 = new BitmapFactory.Options();
                    // Doubling gives 2, 4, … up to 2^30. One more shift gives Integer.MIN_VALUE
                    // and the next gives 0, so at most 31 attempts run before giving up.
                    sampleSize <<= 1;

                    /**
                     * stop trying to decode it.
                     */
                    if (sampleSize == 0) {
                        return null;
                    }
                    options2.inSampleSize = sampleSize;
                    options2.inPreferredConfig = DECODE_CONFIG;
                    if (Logger2.isDebugEnabled()) {
                        Logger2.logDebug("Try to create a smaller bitmap..."+"\n");

                    }
                    ((BufferedSourceStream) in).rewind();
                    try {
                        bitmap = BitmapFactory.decodeStream(in, null, options2);
                    } catch (OutOfMemoryError e1) {

                    }
                }
            }
        }
        // Null here means the first decode returned null, or memory ran out on a stream that is
        // not a BufferedSourceStream.
        if (null == bitmap) {
            return null;
        }
        return new DecodedBitmap(this, bitmap, originalWidth, originalHeight, sampleSize, resizeForDisplay, canReuse);
    }

    @Override
    public Resolution open(InputStream in) {
        // Bounds-only decoding fills outWidth and outHeight without allocating a bitmap. A
        // non-positive dimension, as from an unreadable stream, gives null instead of a
        // Resolution.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = DECODE_CONFIG;
        BitmapFactory.decodeStream(in, null, options);
        if (options.outHeight > 0 && options.outWidth > 0) {
            return new Resolution(options.outWidth, options.outHeight);

        }
        return null;
    }

}
