/*
 * Reads a UPnP device description from a stream with a namespace-aware pull parser and records
 * whether its deviceType names a printer. The constructor drives the whole parse. parseElements
 * recurses one level for each expected element in turn (root, then device, then deviceType), and
 * skipElement discards any other element with its subtree. Every failure is logged and leaves
 * getDevice returning null, so callers test for null rather than catch exceptions.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DeviceDescriptionParser
{

    /**
     * Constructs a new device description parser.
     * 
     * @param stream The stream containing the device description data.
     */
    public DeviceDescriptionParser(InputStream stream)
    {
        // A null stream is rejected at once with an exception, unlike parse errors, which are
        // logged and swallowed.
        if (stream == null)
            throw new IllegalArgumentException("Expected Input Stream");

        try
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();

            // With a null encoding, the pull parser determines the encoding from the document
            // itself.
            parser.setInput(stream, null);

            // The device is created before parsing so that parseElements can set its type. Every
            // catch resets it to null.
            device = new Device();
            parseElements(parser, (byte)-1);
        }
        catch (XmlPullParserException exception)
        {
            device = null;
            Log.logThrowable(exception);
        }
        catch (IOException exception)
        {
            device = null;
            Log.logThrowable(exception);
        }
        catch (Exception exception)
        {
            device = null;
            Log.logThrowable(exception);
        }
    }

    /**
     * Parses the elements of the description document.
     * 
     * @param parser reference to parser
     * @param level current level of parse.
     * @throws Exception parsing error
     */
    private void parseElements(XmlPullParser parser, byte level) throws Exception
    {
        // Level -1 expects root, 0 expects device and 1 expects deviceType, all in the UPnP device
        // namespace; a match recurses with the next level. An unmatched start tag is skipped and
        // the loop goes on, text is ignored, and an end tag or the end of the document returns.
        while (true)
        {
            int type = parser.next();
            if (type == XmlPullParser.START_TAG)
            {
                String tag = parser.getName();
                String namespace = parser.getNamespace();
                if (level == -1 && tag.compareTo("root") == 0
                        && namespace.compareTo("urn:schemas-upnp-org:device-1-0") == 0)
                {
                    parseElements(parser, (byte)0);
                }
                else if (level == 0 && tag.compareTo("device") == 0
                        && namespace.compareTo("urn:schemas-upnp-org:device-1-0") == 0)
                {
                    parseElements(parser, (byte)1);
                }
                else if (level == 1 && tag.compareTo("deviceType") == 0
                        && namespace.compareTo("urn:schemas-upnp-org:device-1-0") == 0)
                {
                    // deviceType must contain text directly. An empty element or nested markup
                    // throws, which the constructor turns into a null device.
                    if (parser.next() != XmlPullParser.TEXT)
                        throw new Exception("UnexpectedContent");

                    device.type = parseUrnFlag(parser.getText());
                }
                else
                {
                    skipElement(parser);
                    continue;
                }
            }
            else if (type == XmlPullParser.TEXT)
            {
                continue;
            }
            else if (type != XmlPullParser.END_TAG && type != XmlPullParser.END_DOCUMENT)
            {
                throw new Exception("Malformed XML");
            }
            // parsing ends once a known element has been handled or the level is closed
            return;
        }
    }

    /**
     * Skips over the element.
     * 
     * @param parser the parser
     * @throws IOException file error
     * @throws XmlPullParserException parsing error
     */
    private static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        while (true)
        {
            // Depth is tracked by recursion. Each nested start tag skips its own subtree, so the
            // first end tag seen at this depth closes the element being skipped.
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG)
            {
                skipElement(parser);
            }
            else if (eventType == XmlPullParser.END_TAG)
            {
                break;
            }
        }
    }

    /**
     * Parses the Urn and returns the matching printer code.
     * 
     * @param urn the textual UPnP Urn
     * @return 1 if the printer service Urn is found, 0 otherwise.
     */
    private static final byte parseUrnFlag(final String urn)
    {
        // The check ignores case. For example, "urn:schemas-upnp-org:device:Printer:1" upper-cases
        // to text that starts with URN: and ends with :PRINTER:1, giving 1. A null or any other
        // urn gives 0.
        byte code = 0;
        if (urn != null)
        {
            String parsed = urn.toUpperCase();
            if (parsed.startsWith("URN:") && parsed.endsWith(":PRINTER:1"))
                code = 1;
        }
        return code;
    }

    /**
     * @return The device.
     */
    public Device getDevice()
    {
        // Null when the parse failed.
        return device;
    }

    private Device device;

}
