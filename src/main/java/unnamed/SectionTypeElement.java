/*
 * The w:type element of a section's properties: reads the section break kind from the val
 * attribute in the WordprocessingML main namespace through SectionBreakType2.fromValue; absent, it
 * stays null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SectionTypeElement extends ElementBase {

    public SectionBreakType2 breakType;

    public SectionTypeElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setBreakType(SectionBreakType2 breakType) {
        this.breakType = breakType;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (value != null) {
            setBreakType(SectionBreakType2.fromValue(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
