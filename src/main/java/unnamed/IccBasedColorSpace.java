/*
 * Models an ICC-profile colour space by its component count N and a device alternate space with
 * the same count. Both constructors read N from the stream and pick gray, RGB or CMYK. toColor
 * runs init first, then hands the components to the alternate, so the result comes from the
 * alternate alone. init does its work once per instance under the object's lock. It opens the
 * profile stream only to close it again, logging any failure.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class IccBasedColorSpace extends ColorSpace2
{
    PdfStream profile;
    ColorSpace2 alternate;
    int n;

    public IccBasedColorSpace(ContextStore contextStore, PdfStream pdfs)
    {
        super(contextStore, pdfs.getDictionary());
        // The alternate colour space is chosen from N. Any value other than 1, 3, or 4 leaves
        // alternate null, and toColor then throws.
        n = pdfs.getInt("N");

        switch (n)
        {
            case 1:
                alternate = new GrayColorSpace(contextStore, null);
                break;
            case 4:
                alternate = new CmykColorSpace(contextStore, null);
                break;
            case 3:
                alternate = new RgbColorSpace(contextStore, null);
                break;
        }
        profile = pdfs;
    }

    /**
     * The same for a document read through a ColorSpace evaluator; the device spaces need no
     * entries.
     */
    public IccBasedColorSpace(ColorSpace evaluator, PdfStream pdfs)
    {
        super(evaluator, pdfs.getDictionary());
        n = pdfs.getInt("N");
        // Gray and RGB are built with a null store, while CMYK receives the evaluator. As in the
        // other constructor, an N outside 1, 3 and 4 leaves alternate null.
        alternate = n == 1 ? new GrayColorSpace((ContextStore) null, null)
                : n == 4 ? new CmykColorSpace(evaluator, null)
                : n == 3 ? new RgbColorSpace((ContextStore) null, null) : null;
        profile = pdfs;
    }

    @Override
    public RgbColor toColor(float[] components)
    {
        // init runs on every conversion but returns at once after the first call, because the flag
        // stays set.
        init();
        return alternate.toColor(components);
    }

    public int getNumComponents()
    {
        return n;
    }

    public synchronized void init()
    {
        if(!super.initialized)
        {
            // The flag is set before the stream work, so a profile that fails to open is not
            // retried on later calls.
            super.initialized = true;

            InputStream inputstream = null;
            try
            {
                profile.init();
                inputstream = profile.openStream();
            }
            catch (final Exception exception)
            {
                if (Logger2.isEnabled())
                {
                    Logger2.logErrorWithException("Error Processing ICCBased Colour Profile", exception);
                }
            }
            finally
            {
                // A failure while closing is ignored, because the stream was opened only to check
                // the profile, and nothing further is read from it.
                if(inputstream != null)
                    try
                    {
                        inputstream.close();
                    }
                    catch (IOException ioexception)
                    {
                        // ignored
                    }
            }
        }

    }

}
