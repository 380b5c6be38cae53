/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1302): the numFmts list,
 * its count attribute and its MarkupElement185 number formats in order, which the styleSheet
 * element (PropertyContainer) keeps as its groupChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class MarkupElement186 extends XmlElement3 {
    public Long count;
    public List items;

    public MarkupElement186(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 28 && elementId == 1301) {
            if (items == null)
                items = new ArrayList();
            items.add(child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("count");
        if (value != null)
            count = getLong(value);
        super.startElement(uri, localName, qName, attributes);
    }
}
