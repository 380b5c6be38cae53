/*
 * XML element that reads its val attribute, qualified by the Office math namespace, into an
 * EmphasisKind; children are handled entirely by XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValAttributeElement extends XmlElement3
{

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 element)
    {
    	super.attachChild(namespaceId, elementId, element);
    }

    public void setValue(EmphasisKind stryenum)
    {
        value = stryenum;
    }

    public ValAttributeElement(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
        // An unqualified val attribute does not match this lookup, which leaves value unchanged
        // (null at first).
        if(value != null)
        {
            setValue(EmphasisKind.fromXmlValue(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public EmphasisKind value;
}
