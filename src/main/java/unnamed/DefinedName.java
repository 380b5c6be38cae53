/*
 * Captures a defined name's name, its refersTo text and an optional localSheetId (kept as
 * sheetId) from its attributes, then lets ElementBase continue.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DefinedName
    extends ElementBase
{
    public String name;
    public String referTo;
    /**
     * Boxed so that a missing sheetId stays null and can be told apart from sheet 0.
     */
    public Long sheetId;

    public DefinedName(int rule, int pos)
    {
        super(rule, pos);
    }

    public void setSheetId(Long value)
    {
        sheetId = value;
    }

    @Override
    public void attachChild(int rule, int pos, ChildElement3 element)
    {
        super.attachChild(rule, pos, element);
    }

    public void setReferTo(String value)
    {
        referTo = value;
    }

    public void setName(String value)
    {
        name = value;
    }

    @Override
    public void startElement(String uri, String localName, String parent, Attributes attrs)
    {
        String value = attrs.getValue("name");
        if (value != null)
            setName(value);
        // The refersTo attribute is stored in the field referTo.
        value = attrs.getValue("refersTo");
        if (value != null)
            setReferTo(value);
        value = attrs.getValue("localSheetId");
        // sheetId is converted by the inherited getLong. Name and refersTo are kept as raw text.
        if (value != null)
            setSheetId(getLong(value));
        super.startElement(uri, localName, parent, attrs);
    }
}
