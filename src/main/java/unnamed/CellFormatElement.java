/*
 * Element with two optional attributes read during SAX parsing: cellColor, parsed as a Boolean,
 * and dxfId, parsed as a Long.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellFormatElement extends ElementBase {
	public Boolean cellColor;
	public Long dxfId;
	public CellFormatElement(final int namespace, final int elementId) {
		super(namespace, elementId);
	}
	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		super.attachChild(namespace, elementId, child);
	}
	public void setDxfId(Long value) {
		this.dxfId = value;
	}
	public void setCellColor(Boolean value) {
		this.cellColor = value;
	}
	@Override
	public void startElement(String uri, String localName, String name, Attributes attrs) {
		String attr = null;
		// Each attribute is stored only when present, so an absent one leaves its field unchanged.
		// The base class still receives the element afterwards.
		attr = attrs.getValue("cellColor");
		if (attr != null) {
			setCellColor(BooleanParser.valueOf(attr));
		}
		attr = attrs.getValue("dxfId");
		if (attr != null) {
			setDxfId(getLong(attr));
		}
		super.startElement(uri, localName, name, attrs);
	}
}
