/*
 * Keeps a symbol's font name and character bytes, both taken from the namespace-qualified char and
 * font attributes of its start tag. Child elements are passed unchanged to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SymbolElement extends ElementBase {

    public String font;
    public byte[] charBytes;

    public SymbolElement(int namespaceUri, int localName) {
        super(namespaceUri, localName);
    }

    public void setCharBytes(byte[] value) {
        this.charBytes = value;
    }

    @Override
    public void addChildElement(int namespaceUri, int localName, ChildElement3 value) {
        super.addChildElement(namespaceUri, localName, value);
    }

    public void setFont(String value) {
        this.font = value;
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes atts) {
        // Both attributes are looked up by namespace URI plus local name, so an unqualified char
        // or font attribute is ignored. The char text goes through parseHexOrNull, and that result
        // replaces charBytes.
        String value = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "char");
        if (value != null) {
            setCharBytes(parseHexOrNull(value));
        }
        value = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "font");
        if (value != null) {
            setFont(value);
        }
        // The attributes are stored before the base class handles the tag.
        super.startElement(namespaceUri, localName, qName, atts);
    }

}
