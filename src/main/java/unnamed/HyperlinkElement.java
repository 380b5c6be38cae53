/*
 * Element that takes its data from start-tag attributes. startElement reads display, a
 * relationship-namespaced id, location, ref and tooltip, then hands the attributes to the
 * superclass. Each setter runs only when its attribute is present, so a missing attribute leaves
 * the field as it was, null on a fresh element. Child handling is passed straight to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class HyperlinkElement extends ElementBase
{
    public String location;

    public String ref;

    public String tooltip;

    public String display;

    public String id;

    public HyperlinkElement(int a_nNamespace, int a_nName)
    {
        super(a_nNamespace, a_nName);
    }

    public void setLocation(String a_location)
    {
        location = a_location;
    }

    public void setRef(String a_ref)
    {
        ref = a_ref;
    }

    @Override
    public void attachChild(int a_nNamespace, int a_nName, ChildElement3 a_child) {
        super.attachChild(a_nNamespace, a_nName, a_child);
    }

    public void setTooltip(String a_tooltip)
    {
        tooltip = a_tooltip;
    }

    public void setDisplay(String a_sDisplay)
    {
        display = a_sDisplay;
    }

    public void setId(String a_id)
    {
        id = a_id;
    }

    @Override
    public void startElement(String a_uri, String a_localName, String a_qName, Attributes a_attrs)
    {
        String sValue;

        sValue = a_attrs.getValue("display");
        if (sValue != null)
        {
            setDisplay(sValue);
        }

        // The id is looked up by namespace URI and local name rather than by qualified name, so
        // any prefix bound to that namespace matches.
        sValue = a_attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (sValue != null)
        {
            setId(sValue);
        }

        sValue = a_attrs.getValue("location");
        if (sValue != null)
        {
            setLocation(sValue);
        }

        sValue = a_attrs.getValue("ref");
        if (sValue != null)
        {
            setRef(sValue);
        }

        sValue = a_attrs.getValue("tooltip");
        if (sValue != null)
        {
            setTooltip(sValue);
        }

        // The fields are set before the superclass runs, so any superclass logic already sees the
        // parsed values.
        super.startElement(a_uri, a_localName, a_qName, a_attrs);
    }

}
