/*
 * An XML element node that takes a relationship id, name and shapeId from its start-tag attributes
 * and keeps a namespace-28, local-id-562 child as its drawing; other children go to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeElement8 extends XmlElement3 {
    public ControlProperties drawing;
    public String id;
    public String name;
    public long shapeId;

    public ShapeElement8(int namespaceId, int localId) {
        super(namespaceId, localId);
    }

    public void setShapeId(long o) {
        this.shapeId = o;
    }

    @Override
    public void attachChild(int namespaceId, int localId, ChildElement3 child) {
        switch(namespaceId) {
            case 28:
                switch(localId) {
                    case 562:
                        setDrawing((ControlProperties)child);
                        return;
                }
                break;
        }
        super.attachChild(namespaceId, localId, child);
    }

    public void setDrawing(ControlProperties value) {
        this.drawing = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setName(String o) {
        this.name = o;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        // The id is looked up by the relationships namespace URI plus local name, so an
        // unqualified "id" attribute is not picked up.
        String idStr = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if(idStr != null) {
            setId(idStr);
        }

        String nameStr = atts.getValue("name");
        if(nameStr != null) {
            setName(nameStr);
        }

        String shapeIdStr = atts.getValue("shapeId");
        if(shapeIdStr != null) {
            // A non-numeric shapeId makes Long.parseLong throw NumberFormatException before
            // super.startElement runs; when the attribute is absent, shapeId stays 0.
            setShapeId(Long.parseLong(shapeIdStr));
        }

        super.startElement(uri, localName, qName, atts);
    }
}
