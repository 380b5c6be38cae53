/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 1535): a custom geometry's
 * text rectangle (rect), whose l, t, r and b attributes (a number or a guide name) are kept as
 * strings in lefts, tops, rights and bottoms.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class Outline extends XmlElement3 {
    public List lefts = new ArrayList();
    public List tops = new ArrayList();
    public List rights = new ArrayList();
    public List bottoms = new ArrayList();

    public Outline(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        add(lefts, attributes.getValue("l"));
        add(tops, attributes.getValue("t"));
        add(rights, attributes.getValue("r"));
        add(bottoms, attributes.getValue("b"));
        super.startElement(uri, localName, qName, attributes);
    }

    private static void add(List list, String value) {
        if (value != null)
            list.add(value);
    }
}
