/*
 * The w:suff element of a numbering level (element id 1827 of
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main): what follows the level's number,
 * read from the namespaced val attribute.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MarkupElement573 extends XmlElement3 {

    public LevelSuffix type;

    public MarkupElement573(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setType(LevelSuffix type) {
        this.type = type;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String val = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (val != null) {
            setType(LevelSuffix.fromValue(val));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
