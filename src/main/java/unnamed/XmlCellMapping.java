/*
 * Records how a cell maps to XML. startElement reads the mapId, xmlDataType and xpath attributes
 * into fields, and attachChild keeps one item-list child.
 */
package unnamed;

import org.xml.sax.Attributes;

public class XmlCellMapping extends XmlElement3
{
    public ItemListElement18 itemList;
    /**
     * This is a primitive, so it is 0 when the mapId attribute is absent and can't be told apart
     * from an explicit 0.
     */
    public long mapId;
    public String xmlDataType;
    public String xpath;

    public XmlCellMapping(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

    public void setMapId(long l)
    {
        mapId = l;
    }

    /**
     * Only element 824 in namespace 28 is kept, and a later one replaces an earlier one.
     * Everything else falls through to the superclass.
     */
    @Override
    public void attachChild(int i, int j, ChildElement3 childelement)
    {
        switch(i)
        {
        case 28: 
            switch(j)
            {
            case 824: 
                setItemList((ItemListElement18)childelement);
                return;
            }

        default:
            super.attachChild(i, j, childelement);
            break;
        }
    }

    public void setItemList(ItemListElement18 itemlistelement18)
    {
        itemList = itemlistelement18;
    }

    public void setXpath(String s)
    {
        xpath = s;
    }

    public void setXmlDataType(String s)
    {
        xmlDataType = s;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String s3 = attributes.getValue("mapId");
        if(s3 != null)
        {
            // Long.parseLong throws NumberFormatException on a non-numeric value such as "1a".
            // When that happens, xmlDataType and xpath are not read.
            setMapId(Long.parseLong(s3));
        }
        String s4 = attributes.getValue("xmlDataType");
        if(s4 != null)
        {
            setXmlDataType(s4);
        }
        String s5 = attributes.getValue("xpath");
        if(s5 != null)
        {
            setXpath(s5);
        }
        super.startElement(s, s1, s2, attributes);
    }
}
