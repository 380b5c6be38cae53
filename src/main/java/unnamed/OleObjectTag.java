/*
 * Element describing an OLE object. Start-tag attributes give its draw aspect, relationship id,
 * object and program ids, shape id, embed type and update mode, and three child elements in
 * namespace 30 supply text for the payload, link path and link item. Each value is stored only
 * when present, so absent ones stay null; children outside those three ids go to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OleObjectTag extends XmlElement3 {
    public String linkPath;
    public String linkItem;
    public ContentType2 drawAspect;
    public String objectId;
    public String progId;
    public String shapeId;
    public ObjectEmbedType type;
    public String id;
    public OleUpdateMode updateMode;
    public String payload;

    public OleObjectTag(int namespace, int elementId) {
        super(namespace, elementId);
    }

    public void setLinkPath(String linkPath) {
        this.linkPath = linkPath;
    }

    public void setLinkItem(String linkItem) {
        this.linkItem = linkItem;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setProgId(String progId) {
        this.progId = progId;
    }

    public void setShapeId(String shapeId) {
        this.shapeId = shapeId;
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        // Children 59, 90 and 95 are cast to XmlElement3 and only their text is kept, not the
        // child object; a repeated child overwrites the earlier text.
        if(namespace == 30) {
            switch(elementId) {
            case 59:
                this.setPayload(((XmlElement3)child).getText());
                return;
            case 90:
                this.setLinkPath(((XmlElement3)child).getText());
                return;
            case 95:
                this.setLinkItem(((XmlElement3)child).getText());
                return;
            default:
                super.attachChild(namespace, elementId, child);
                return;
            }
        } else {
            super.attachChild(namespace, elementId, child);
        }
    }

    public void setUpdateMode(OleUpdateMode updateMode) {
        this.updateMode = updateMode;
    }

    public void setDrawAspect(ContentType2 drawAspect) {
        this.drawAspect = drawAspect;
    }

    public void setType(ObjectEmbedType type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // DrawAspect, ObjectID, ProgID, ShapeID, Type and UpdateMode are matched by qualified name
        // with exactly this capitalisation, and the three enum-like ones are converted through
        // their type's factory (fromLabel, fromValue, fromString).
        String drawAspectValue = attributes.getValue("DrawAspect");
        if(drawAspectValue != null) {
            this.setDrawAspect(ContentType2.fromLabel(drawAspectValue));
        }

        // Unlike the other attributes, the relationship id is looked up by namespace URI and local
        // name, so it is found whatever prefix the document binds to that namespace.
        String idValue = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if(idValue != null) {
            this.setId(idValue);
        }

        String objectIdValue = attributes.getValue("ObjectID");
        if(objectIdValue != null) {
            this.setObjectId(objectIdValue);
        }

        String progIdValue = attributes.getValue("ProgID");
        if(progIdValue != null) {
            this.setProgId(progIdValue);
        }

        String shapeIdValue = attributes.getValue("ShapeID");
        if(shapeIdValue != null) {
            this.setShapeId(shapeIdValue);
        }

        String typeValue = attributes.getValue("Type");
        if(typeValue != null) {
            this.setType(ObjectEmbedType.fromValue(typeValue));
        }

        String updateModeValue = attributes.getValue("UpdateMode");
        if(updateModeValue != null) {
            this.setUpdateMode(OleUpdateMode.fromString(updateModeValue));
        }

        // All attributes are applied first, so the fields are already filled when the base class's
        // start handling runs.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
