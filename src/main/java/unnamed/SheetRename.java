/*
 * Captures a sheet rename from a start tag. Six attributes become public fields, and a child with
 * group 28 and element 824 is kept as sheetReference, while every other child passes to
 * XmlElement3. startElement sets all local fields before calling the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetRename extends XmlElement3
{

    public String newName;
    public String oldName;
    public ItemListElement18 sheetReference;
    public Boolean readAccess;
    /**
     * These are primitives, so a missing rId or sheetId leaves 0 instead of null, unlike the
     * Boolean fields.
     */
    public long relId;
    public long sheetId;
    public Boolean userAdjusted;

    public SheetRename(int i, int j)
    {
        super(i, j);
    }

    public void setNewName(String s)
    {
        newName = s;
    }

    public void setOldName(String s)
    {
        oldName = s;
    }

    @Override
    public void attachChild(int group, int element, ChildElement3 child)
    {
        // Any other element in group 28, or any other group, falls through to the superclass.
        int k = 28;
        if(group == k)
            switch(element)
            {
            case 824: 
                // The cast throws ClassCastException if a child of another type arrives with this
                // code pair.
                setSheetReference((ItemListElement18)child);
                return;
            }
        super.attachChild(group, element, child);
    }

    public void setSheetReference(ItemListElement18 reference)
    {
        sheetReference = reference;
    }

    public void setRelId(long l)
    {
        relId = l;
    }

    public void setSheetId(long l)
    {
        sheetId = l;
    }

    public void setReadAccess(Boolean flag)
    {
        readAccess = flag;
    }

    public void setUserAdjusted(Boolean flag)
    {
        userAdjusted = flag;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String s = attributes.getValue("newName");
        if(s != null)
        {
            String text = s;
            setNewName(text);
        }
        s = attributes.getValue("oldName");
        if(s != null)
        {
            String text = s;
            setOldName(text);
        }
        s = attributes.getValue("ra");
        if(s != null)
        {
            String text = s;
            // ra and ua both go through BooleanParser. An absent one keeps its field null.
            Boolean flag = BooleanParser.valueOf(text);
            setReadAccess(flag);
        }
        s = attributes.getValue("rId");
        if(s != null)
        {
            String text = s;
            // Long.parseLong throws NumberFormatException on non-numeric text, for example "rId3".
            // That skips sheetId, ua and the superclass call.
            long l = Long.parseLong(text);
            setRelId(l);
        }
        s = attributes.getValue("sheetId");
        if(s != null)
        {
            String text = s;
            long l = Long.parseLong(text);
            setSheetId(l);
        }
        s = attributes.getValue("ua");
        if(s != null)
        {
            String text = s;
            Boolean flag = BooleanParser.valueOf(text);
            setUserAdjusted(flag);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
