/*
 * Element that records its val attribute as a ValueKind and collects certain children in arrival
 * order. A child whose first code is 0 and whose second code is in the listed set is appended to
 * children. Every other child goes to XmlElement3.attachChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ValueContainer
    extends XmlElement3
{

    public ValueKind type;
    public List children;

    public ValueContainer(int version, int flag)
    {
        super(version, flag);
    }

    public void attachChild(int version, int flag, ChildElement3 xmlelement)
    {
    	// Matching children are cast to XmlElement3, so a child of another runtime type fails with
    	// ClassCastException. Duplicate children are all kept.
    	if(version==0)
    	{
        	switch(flag)
        	{
	        case 1157:
	        case 1158:
	        case 1159:
	        case 1536:
	        case 1537:
	        case 1538:
	        case 1613:
	        case 1614:
	        case 1615:
	        case 1054:
	        case 1936:
	        case 225:
	        case 230:
	        case 232:
	        case 536:
	        case 937:
	        case 938:
	        case 350:
	        case 351:
	        case 352:
	        case 1012:
	        case 1011:
	        case 1010:
	        case 920:
	        case 936:
	        case 934:
	        case 1053:
	        case 1663:
	            addChild((XmlElement3)xmlelement);
	            return;
        	}
    	}
        super.attachChild(version, flag, xmlelement);
    }

    public void setType(ValueKind valueKind)
    {
        type = valueKind;
    }

    public void addChild(XmlElement3 xmlelement)
    {
        // children stays null until the first accepted child, so code reading it must treat null
        // as an empty list.
        if(children == null)
        {
            children = new ArrayList();
        }
        children.add(xmlelement);
    }

    public void startElement(String s, String attr, String attr1, Attributes attributes)
    {
        String s3 = attributes.getValue("val");
        if(s3 != null)
        {
            ValueKind valueKind = ValueKind.fromValue(s3);
            setType(valueKind);
        }
        super.startElement(s, attr, attr1, attributes);
    }
}
