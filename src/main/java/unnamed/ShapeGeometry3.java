package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads the {@code prst} attribute and one child element of namespace token 0.
 */
public class ShapeGeometry3 extends XmlElement3 {

	public ItemContainer5 customGeometry;
	public GeometryPreset presetShape;

	public ShapeGeometry3(int parentToken, int tokenId) {
		super(parentToken, tokenId);
	}

	@Override
	public void attachChild(int parentToken, int tokenId, ChildElement3 child) {
		// Only token 290 of namespace 0 is kept here; every other child goes to the base class.
		if (parentToken == 0) {
			switch (tokenId) {
				case 290:
					this.setCustomGeometry((ItemContainer5) child);
					return;
				default:
					break;
			}
		}
		super.attachChild(parentToken, tokenId, child);
	}

	public void setCustomGeometry(ItemContainer5 v) {
		customGeometry = v;
	}

	public void setPresetShape(GeometryPreset v) {
		presetShape = v;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// A prst value that GeometryPreset.fromValue does not know is left to that method; a missing
		// one keeps the old presetShape.
		String str = attributes.getValue("prst");
		if (str != null) {
			setPresetShape(GeometryPreset.fromValue(str));
		}
		// Runs after presetShape is set, so the base class sees it.
		super.startElement(uri, localName, qName, attributes);
	}

}
