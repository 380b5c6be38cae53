/*
 * An XML element node that reads grpId, spid and uiExpand from its start tag into the group id,
 * shape identifier and expanded flag. It keeps namespace-24 children by local id, with 336 as the
 * outline and 343 as the effect. A repeated child replaces the earlier one, and every other child
 * goes to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeGroup3 extends XmlElement3 {
    public OutlineData outline;
    public DocumentPartsHolder effect;
    public String shapeIdentifier;
    public Boolean expanded;
    /**
     * Stays 0 when there is no grpId attribute, since a primitive cannot show absence, while the
     * Boolean expanded field stays null.
     */
    public long groupId;

    public ShapeGroup3(int namespaceId, int localId) {
        super(namespaceId, localId);
    }

    @Override
    public void attachChild(int namespaceId, int localId, ChildElement3 child) {
        switch(namespaceId) {
            case 24:
                switch(localId) {
                    case 336:
                        setOutline((OutlineData)child);
                        return;
                    case 343:
                        setEffect((DocumentPartsHolder)child);
                        return;
                }
                break;
        }
        super.attachChild(namespaceId, localId, child);
    }

    public void setOutline(OutlineData value) {
        this.outline = value;
    }

    public void setEffect(DocumentPartsHolder value) {
        this.effect = value;
    }

    public void setShapeIdentifier(String value) {
        this.shapeIdentifier = value;
    }

    public void setExpanded(Boolean value) {
        this.expanded = value;
    }

    public void setGroupId(long value) {
        this.groupId = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        String shapeGroupIdStr = atts.getValue("grpId");
        if(shapeGroupIdStr != null) {
            // A non-numeric grpId throws NumberFormatException and skips the remaining attributes
            // and the superclass call.
            setGroupId(Long.parseLong(shapeGroupIdStr));
        }

        String shapeIdentifierNv = atts.getValue("spid");
        if(shapeIdentifierNv != null) {
            setShapeIdentifier(shapeIdentifierNv);
        }

        String expandedNv = atts.getValue("uiExpand");
        if(expandedNv != null) {
            setExpanded(BooleanParser.valueOf(expandedNv));
        }

        super.startElement(uri, localName, qName, atts);
    }
}
