/*
 * Reads five attributes of one element into fields and keeps no nested elements. startElement
 * converts "animBg" and "uiExpand" through BooleanParser.valueOf and "bld" through
 * ChartSeriesMode.fromString. It parses "grpId" as a long and keeps "spid" as text, then calls the
 * base startElement.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeGroupInfo
    extends XmlElement3
{

    public Boolean expanded;
    public Boolean animatedBackground;
    public ChartSeriesMode build;
    /**
     * A primitive, so it stays 0 when "grpId" is absent, and an absent id cannot be told from an
     * explicit 0.
     */
    public long groupId;
    public String shapeId;

    public ShapeGroupInfo(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // No children are stored; all go to the base handler.
        super.attachChild(namespaceId, elementId, child);
    }

    public void setBuild(ChartSeriesMode value) {
        this.build = value;
    }

    public void setShapeId(String value) {
        this.shapeId = value;
    }

    public void setAnimatedBackground(Boolean value) {
        this.animatedBackground = value;
    }

    public void setExpanded(Boolean value) {
        this.expanded = value;
    }

    public void setGroupId(long value) {
        this.groupId = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, final Attributes attributes) {
        String animatedBackgroundAttr = attributes.getValue("animBg");
        if (animatedBackgroundAttr!= null) {
            setAnimatedBackground(BooleanParser.valueOf(animatedBackgroundAttr));
        }
        String bld = attributes.getValue("bld");
        if (bld!= null) {
            setBuild(ChartSeriesMode.fromString(bld));
        }
        String groupIdAttr = attributes.getValue("grpId");
        if (groupIdAttr!= null) {
            // Long.parseLong throws NumberFormatException on text such as "1a", and the throw
            // leaves "spid" and "uiExpand" unread.
            setGroupId(Long.parseLong(groupIdAttr));
        }
        String shapeIdAttr = attributes.getValue("spid");
        if (shapeIdAttr!= null) {
            setShapeId(shapeIdAttr);
        }
        String expandedAttr = attributes.getValue("uiExpand");
        if (expandedAttr!= null) {
            setExpanded(BooleanParser.valueOf(expandedAttr));
        }
        super.startElement(uri, localName, qName, attributes);
    }

}
