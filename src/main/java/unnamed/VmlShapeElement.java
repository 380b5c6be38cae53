/*
 * Shape element that copies up to seven attributes into fields and keeps a namespace 29, element
 * 854 child as shapeType. The three bw values are parsed with ColorModeType.parse and filled with
 * OnOffType.parse; the rest stay strings.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VmlShapeElement extends ElementBase {

    public VmlShapeXmlHandler shapeType;
    public String fillColor;
    public OnOffType filled;
    public String id;
    public ColorModeType bwMode;
    public ColorModeType bwNormal;
    public ColorModeType bwPure;
    public String targetScreenSize;

    public VmlShapeElement(int namespace, int elementId) {
	super(namespace, elementId);
    }

    public void setTargetScreenSize(String targetScreenSize) {
	this.targetScreenSize = targetScreenSize;
    }

    public void setFillColor(String fillColor) {
	this.fillColor = fillColor;
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
	// Only 29/854 is taken here; other children go to the base class. createChild is not
	// overridden, so the 854 object comes from the base class and must be a VmlShapeXmlHandler for
	// this cast to hold.
	if (namespace == 29) {
	    switch (elementId) {
	    case 854:
		setShapeType((VmlShapeXmlHandler) child);
		return;
	    }
	}
	super.attachChild(namespace, elementId, child);
    }

    public void setShapeType(VmlShapeXmlHandler shapeType) {
	this.shapeType = shapeType;
    }

    public void setBwMode(ColorModeType bwMode) {
	this.bwMode = bwMode;
    }

    public void setBwNormal(ColorModeType bwNormal) {
	this.bwNormal = bwNormal;
    }

    public void setBwPure(ColorModeType bwPure) {
	this.bwPure = bwPure;
    }

    public void setFilled(OnOffType filled) {
	this.filled = filled;
    }

    public void setId(String id) {
	this.id = id;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
	// The three bw attributes and targetscreensize are looked up by namespace URI and local name,
	// so they are found whatever prefix the document uses.
	String bwMode = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwmode");
	if (bwMode != null) {
	    setBwMode(ColorModeType.fromValue(bwMode));
	}
	String bwNormal = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwnormal");
	if (bwNormal != null) {
	    setBwNormal(ColorModeType.fromValue(bwNormal));
	}
	String bwPure = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwpure");
	if (bwPure != null) {
	    setBwPure(ColorModeType.fromValue(bwPure));
	}
	// fillcolor, filled and id use the single-argument lookup, which matches the qualified name,
	// so only the unprefixed forms are read.
	String fillColor = attributes.getValue("fillcolor");
	if (fillColor != null) {
	    setFillColor(fillColor);
	}
	String filled = attributes.getValue("filled");
	if (filled != null) {
	    setFilled(OnOffType.fromString(filled));
	}
	String id = attributes.getValue("id");
	if (id != null) {
	    setId(id);
	}
	String targetScreenSize = attributes.getValue("urn:schemas-microsoft-com:office:office", "targetscreensize");
	if (targetScreenSize != null) {
	    setTargetScreenSize(targetScreenSize);
	}
	// Every field is set before the base class sees the start tag.
	super.startElement(namespaceURI, localName, qName, attributes);
    }

}
