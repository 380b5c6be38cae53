/*
 * Collects a shape's formatting children from a parsed XML element into typed fields and records
 * the element's name attribute. The parser hands each child to addChild, which routes it to a
 * setter by element ID, and anything it does not recognise goes to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeFormat extends ElementBase {

    public ConstructedValue geometry;
public SheetPartsElement lineColor;
public SheetPartsElement lineWidth;
public SheetPartsElement lineStyle;
public SheetPartsElement fillColor;
public SheetPartsElement textColor;
public SheetPartsElement fontSize;
public SheetPartsElement fontName;
public SheetPartsElement shadowColor;
/**
 * Comes from the element's name attribute in startElement, not from a child element.
 */
public String name;
public SheetPartsElement shadowOffset;
public SheetPartsElement outlineColor;
public SheetPartsElement outlineWidth;
public SheetPartsElement glowColor;

	public ShapeFormat(int namespaceID, int elementID) {
		super(namespaceID, elementID);
	}

	@Override
	public void attachChild(int namespaceID, int elementID, ChildElement3 element) {
		// Only children in namespace 0 are routed here; children in other namespaces, and unknown
		// IDs in namespace 0, go to the base class.
		if (namespaceID != 0) {
			super.attachChild(namespaceID, elementID, element);
			return;
		}
		// Each known ID assumes a fixed child class, so a child of another class with one of these
		// IDs throws ClassCastException, and a repeated ID replaces the earlier child. ID 824 is
		// the only one stored as a ConstructedValue.
		switch (elementID) {
		case 195:
			setLineColor((SheetPartsElement) element);
			break;
		case 196:
			setLineWidth((SheetPartsElement) element);
			break;
		case 197:
			setLineStyle((SheetPartsElement) element);
			break;
		case 198:
			setFillColor((SheetPartsElement) element);
			break;
		case 199:
			setTextColor((SheetPartsElement) element);
			break;
		case 200:
			setFontSize((SheetPartsElement) element);
			break;
		case 700:
			setFontName((SheetPartsElement) element);
			break;
		case 701:
			setShadowColor((SheetPartsElement) element);
			break;
		case 824:
			setGeometry((ConstructedValue) element);
			break;
		case 881:
			setShadowOffset((SheetPartsElement) element);
			break;
		case 998:
			setOutlineColor((SheetPartsElement) element);
			break;
		case 1155:
			setOutlineWidth((SheetPartsElement) element);
			break;
		case 1156:
			setGlowColor((SheetPartsElement) element);
			break;
		default:
			super.attachChild(namespaceID, elementID, element);
			return;
		}

	}

	public void setGeometry(ConstructedValue geometry) {
		this.geometry = geometry;
	}

	public void setLineColor(SheetPartsElement value) {
		this.lineColor = value;
	}

	public void setLineWidth(SheetPartsElement value) {
		this.lineWidth = value;
	}

	public void setLineStyle(SheetPartsElement value) {
		this.lineStyle = value;
	}

	public void setFillColor(SheetPartsElement value) {
		this.fillColor = value;
	}

	public void setTextColor(SheetPartsElement value) {
		this.textColor = value;
	}

	public void setFontSize(SheetPartsElement value) {
		this.fontSize = value;
	}

	public void setFontName(SheetPartsElement value) {
		this.fontName = value;
	}

	public void setShadowColor(SheetPartsElement value) {
		this.shadowColor = value;
	}

	public void setName(String value) {
		this.name = value;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String varName;
		// The attribute is optional; when it is absent the name field is left untouched, and the
		// base class still processes the element.
		varName = attributes.getValue("name");
		if (varName != null)
			setName(varName);
		super.startElement(uri, localName, qName, attributes);
	}

	public void setShadowOffset(SheetPartsElement value) {
		this.shadowOffset = value;
	}

	public void setOutlineColor(SheetPartsElement value) {
		this.outlineColor = value;
	}

	public void setOutlineWidth(SheetPartsElement value) {
		this.outlineWidth = value;
	}

	public void setGlowColor(SheetPartsElement value) {
		this.glowColor = value;
	}
}
