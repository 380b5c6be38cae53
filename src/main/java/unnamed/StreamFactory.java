package unnamed;

import java.io.InputStream;

/**
 * Wraps an InputStream in a BitmapImage.
 *
 */
public class StreamFactory {

    /**
     *
     * @param stream    the source of the image data.
     * @return  a BitmapImage
     */
    public static BitmapImage wrap(InputStream stream)
    {
        // A new BitmapImage is built on every call, and the stream is passed through as it is.
        return new BitmapImage(stream);
    }
}
