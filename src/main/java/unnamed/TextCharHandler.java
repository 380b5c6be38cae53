/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element id 1845);
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 1845); its parent keeps
 * it in a field of this type. It keeps its ids and text (XmlElement3) and, for w:sym, the symbol
 * font and character code that ParagraphWriter writes.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TextCharHandler extends XmlElement3 {

    /** A w:sym's symbol font and character code (two bytes from its hex w:char). */
    public String fontName;
    public byte[] charData;

    public TextCharHandler(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        String ns = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
        if (attrs.getValue(ns, "font") != null)
            fontName = attrs.getValue(ns, "font");
        if (attrs.getValue(ns, "char") != null)
            charData = parseHex(attrs.getValue(ns, "char"));
        super.startElement(uri, localName, qName, attrs);
    }
}
