/*
 * Holds the attributes of one import element read by a SAX parser. startElement copies each
 * attribute that is present into a public field through its setter, then hands the event to
 * ElementBase. Child elements get no special handling here and all go to the base class. Fields
 * stay null, or zero for id, when their attribute is absent, so code reading the object must check
 * them first.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ImportElement
    extends ElementBase
{
    public String title;
    public String sourceObject;
    public String destinationFile;
    public SourceType sourceType;
    public String sourceRef;
    public Boolean autoRepublish;
    public String divId;
    public long id;

    public ImportElement(int i, int j)
    {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 child)
    {
        super.attachChild(i, j, child);
    }

    public void setSourceType(SourceType type)
    {
        sourceType = type;
    }

    public void setDestinationFile(String s)
    {
        destinationFile = s;
    }

    public void setDivId(String s)
    {
        divId = s;
    }

    public void setSourceObject(String s)
    {
        sourceObject = s;
    }

    public void setSourceRef(String s)
    {
        sourceRef = s;
    }

    public void setId(long l)
    {
        id = l;
    }

    public void setTitle(String s)
    {
        title = s;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        // Each attribute is looked up by its exact name and applied only when present, so a
        // missing attribute leaves the field as it was.
        String s3 = attributes.getValue("autoRepublish");
        if(s3 != null)
            setAutoRepublish(BooleanParser.valueOf(s3));
        String s4 = attributes.getValue("destinationFile");
        if(s4 != null)
            setDestinationFile(s4);
        String s5 = attributes.getValue("divId");
        if(s5 != null)
            setDivId(s5);
        String s6 = attributes.getValue("id");
        // A non-numeric id makes Long.parseLong throw NumberFormatException, which leaves
        // startElement before the later attributes are read.
        if(s6 != null)
            setId(Long.parseLong(s6));
        String s7 = attributes.getValue("sourceObject");
        if(s7 != null)
            setSourceObject(s7);
        String s8 = attributes.getValue("sourceRef");
        if(s8 != null)
            setSourceRef(s8);
        String s9 = attributes.getValue("sourceType");
        if(s9 != null)
            setSourceType(SourceType.fromValue(s9));
        String s10 = attributes.getValue("title");
        if(s10 != null)
            setTitle(s10);
        // The base class runs last, after every field has been filled.
        super.startElement(s, s1, s2, attributes);
    }

    public void setAutoRepublish(Boolean value)
    {
        autoRepublish = value;
    }
}
