/*
 * Maps fixed identifier strings to new instances of the matching Strokable implementation.
 * createObject tests the uid against each known ID in turn and builds a new object for the first
 * match; an unknown ID gives null. Every call creates a new object, so nothing is cached or shared
 * between calls. Logging runs only when the warn level is enabled: a match is logged at debug, and
 * a miss at warn. The print services under their ids are the ConnectionSpec classes (HostEntry,
 * ServerDescriptor, ServiceDescriptor, UncHost, UsbConnection2) that the app builds.
 */
package unnamed;

public class ObjectFactory extends Serializer
{
    @Override
    protected final Strokable createObject(String uid)
    {
        // Stays null when no branch matches, and that null is what the caller receives.
        Strokable obj = null;

        // compareTo returning 0 means exact, case-sensitive equality, so an ID that differs only
        // in letter case does not match. A null uid throws NullPointerException at this first
        // comparison.
        if (uid.compareTo("62760374-C2BD-49f7-9AD7-46DC5A89A860") == 0)
        {
            obj = new GlyphPath();
        }
        else if (uid.compareTo("0E273CB8-7387-4e0e-8A9A-77E3F862D719") == 0)
        {
            obj = new GlyphText();
        }
        else if (uid.compareTo("0ECC2CC8-4B49-4dfc-A42F-48DA8D2AA455") == 0)
        {
            obj = new BmpImageReader();
        }
        else if (uid.compareTo("BE1DC1FE-2CCD-444e-90C6-29A45B478456") == 0)
        {
            obj = new GifDecoder();
        }
        else if (uid.compareTo("2B08A074-A719-47d7-BD52-7F38857879F9") == 0)
        {
            obj = new JpegImageReader();
        }
        else if (uid.compareTo("AEDD312E-9BCA-4061-898E-572894ED00E7") == 0)
        {
            obj = new CombinedImage();
        }
        else if (uid.compareTo("D267E168-0361-4957-9041-E20B1523369B") == 0)
        {
            obj = new PageCounter();
        }
        else if (uid.compareTo("004A8607-0904-49c8-A831-6B1993EF6DE4") == 0)
        {
            obj = new TiffImageReader();
        }
        else if (uid.compareTo("E71D5340-EC0E-46d8-BB34-07C04D94DF36") == 0)
        {
            obj = new GeometryShape();
        }
        else if (uid.compareTo("62927918-9018-4fa0-9A5D-2394AA87C603") == 0)
        {
            obj = new StrokeSpec();
        }
        else if (uid.compareTo("BD88028B-9827-4339-9D59-045369FE4245") == 0)
        {
            obj = new ImageObject();
        }
        else if (uid.compareTo("36DB2F0E-BE75-4755-A3A6-F8F6E826A4D1") == 0)
        {
            obj = new PointArrayRecord();
        }
        else if (uid.compareTo("CC2DAD7D-43DF-40dd-AB59-9C22167B092A") == 0)
        {
            obj = new BasicStroke();
        }
        else if (uid.compareTo("97EADB9F-7FAF-4e19-B736-8286FA4876A6") == 0)
        {
            obj = new FrameSet();
        }
        else if (uid.compareTo("2C54F40F-16DB-49b6-B890-CE001B9884B3") == 0)
        {
            obj = new SystemFontRef();
        }
        else if (uid.compareTo("37935F79-D62A-4a0d-BD68-9A165DFE9572") == 0)
        {
            obj = new ShapeData();
        }
        else if (uid.compareTo("F4B817F0-AA56-49df-B2C2-653D958B109C") == 0)
        {
            obj = new GradientSpec();
        }
        else if (uid.compareTo("D5033752-6E7D-4eb6-8C69-AFB3216091F7") == 0)
        {
            obj = new RadiusShape();
        }
        else if (uid.compareTo("14E2BC38-927A-4bb7-8C2A-E6B2FEE6FDA8") == 0)
        {
            obj = new PrinterConnection2();
        }
        else if (uid.compareTo("25003D46-B5EF-4c09-9588-04BE3B84F446") == 0)
        {
            obj = new HostEntry();
        }
        else if (uid.compareTo("AD67ED33-BAC8-4a4d-8BB6-47F3741084C5") == 0)
        {
            obj = new ServerDescriptor();
        }
        else if (uid.compareTo("188BA2A9-F784-416d-B442-94D686A20550") == 0)
        {
            obj = new ServiceDescriptor();
        }
        else if (uid.compareTo("2FDE235A-635B-4e57-A74F-DD3BCA5415C3") == 0)
        {
            obj = new UncHost();
        }
        else if (uid.compareTo("115CF7FE-DE25-483d-9F82-34D159DDF688") == 0)
        {
            obj = new TripleValueRecord();
        }
        else if (uid.compareTo("479CE437-FFFD-4f4b-AA18-76078A79DA4E") == 0)
        {
            obj = new PersistentItem();
        }
        else if (uid.compareTo("3D4FCDAF-383E-4e87-AE65-4DE8D2BBF426") == 0)
        {
            obj = new UsbConnection2();
        }
        else if (uid.compareTo(ExtendedRecord.EXTENDED_ID) == 0)
        {
            // Matched against a constant of ExtendedRecord rather than a literal, so changing that
            // constant changes which uid creates this type.
            obj = new ExtendedRecord();
        }
        else if (uid.compareTo("0900DD4BA-5954-4923-8A4F-E94B5AA08390") == 0)
        {
            obj = new MetafilePicture();
        }

        // Both messages depend on isWarnEnabled, so the debug message for a successful creation is
        // also skipped whenever warnings are off, even when debug logging alone is on.
        if (Log.isWarnEnabled())
        {
            if (obj != null)
            {
                Log.logDebug("Created object with ID " + uid);
            }
            else
            {
                Log.logWarn("Did not recognise ID " + uid);
            }
        }
        // Callers must handle null for any unrecognised ID; no exception is thrown for a miss.
        return obj;
    }
}
