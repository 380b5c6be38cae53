/*
 * Reads the optional dxfId, size and type attributes when the element starts. It captures no child
 * elements of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DxfReferenceRecord extends ElementBase {
    /**
     * Left null when the matching attribute is absent.
     */
    public Long dxfId;
    public Long size;
    public StyleElementType type;
    public DxfReferenceRecord(int level, int type) {
        super(level, type);
    }

    @Override
    public void addChildElement(int level, int type, ChildElement3 element) {
        // No (level, type) pair is captured here; every child goes to the base class.
        super.addChildElement(level, type, element);
    }

    public void setType(StyleElementType _object) {
        this.type = _object;
    }

    public void setDxfId(java.lang.Long value) {
            this.dxfId = value;
    }

    public void setSize(java.lang.Long value) {
            this.size = value;
    }

    @Override
    public void startElement(java.lang.String namespaceURI, java.lang.String localName, java.lang.String rawName, Attributes atts) {
        {
            String attributeValue = atts.getValue("dxfId");
            if (attributeValue != null) {
                // Both numeric attributes are converted by getLong.
                setDxfId(getLong(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("size");
            if (attributeValue != null) {
                setSize(getLong(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("type");
            if (attributeValue!= null) {
                // type is converted through StyleElementType.fromValue.
                setType(StyleElementType.fromValue(attributeValue));
            }
        }
        super.startElement(namespaceURI, localName, rawName, atts);
    }

}
