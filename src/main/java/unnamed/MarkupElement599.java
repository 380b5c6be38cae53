/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 1913, w:textAlignment).
 * It keeps its ids and text (XmlElement3) and the alignment of its w:val attribute.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MarkupElement599 extends XmlElement3 {

    public VerticalAlignment3 value;

    public MarkupElement599(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        String val = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (val != null)
            value = VerticalAlignment3.fromValue(val);
        super.startElement(uri, localName, qName, attrs);
    }
}
