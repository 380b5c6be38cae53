/*
 * XML element that keeps its SourceId attribute and the text of one child element type as value;
 * other children go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SourceElement extends ElementBase {
    public String sourceId;
    public String value;

    public SourceElement(int namespace, int elementId) {
        super(namespace, elementId);
    }

    /**
     * Only a namespace 22, element 2023 child is consumed here, as its text; a repeated child
     * overwrites the earlier value.
     */
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        if (namespace == 22) {
            switch (elementId) {
                case 2023:
                    this.setValue(((ElementBase) child).getText());
                    return;
            }
        }

        super.attachChild(namespace, elementId, child);
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * SourceId is read before the base class handles the start; when the attribute is absent, the
     * field keeps its previous value.
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String id = attributes.getValue("SourceId");
        if (id != null) {
            this.setSourceId(id);
        }

        super.startElement(uri, localName, qName, attributes);
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
