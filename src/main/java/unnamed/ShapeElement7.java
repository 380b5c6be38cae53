/*
 * Element whose fields come from two sources: startElement reads the cm, ph, r, s, t and vm
 * attributes, and addChild stores children from namespace 28. An absent attribute leaves its field
 * null. Numbers are parsed with getLong, ph with BooleanParser and t with CellTypeCode.fromValue.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeElement7 extends ElementBase {
	public Cell fillElement;
	public MarkupElement154 lineElement;
	public Long cm;
	public Boolean ph;
	public Long sValue;
	public String ref;
	public ChildListHandler2 fillData;
	public String rValue;
	public CellTypeCode tValue;
	public Long vmValue;

	public ShapeElement7(int namespaceId, int tagId) {
		super(namespaceId, tagId);
	}

	public void setCm(Long value) {
		this.cm = value;
	}

	public void setSValue(Long value) {
		this.sValue = value;
	}

	public void setPh(Boolean value) {
		this.ph = value;
	}

	@Override
	public void attachChild(int namespaceId, int tagId, ChildElement3 element) {
		// Tag 824 becomes the fill data, 1056 the line properties, 836 the fill and 2017 the ref
		// text. Other tags or namespaces fall through to ElementBase.
		switch (namespaceId) {
			case 28:
				switch (tagId) {
					case 824:
						setFillData((ChildListHandler2) element);
						return;
					case 1056:
						setLine((MarkupElement154) element);
						return;
					case 836:
						setFill((Cell) element);
						return;
					case 2017:
						setRef(((ElementBase) element).getText());
						return;
				}
				break;
		}
		super.attachChild(namespaceId, tagId, element);
	}

	public void setLine(MarkupElement154 value) {
		this.lineElement = value;
	}

	public void setT(CellTypeCode value) {
		this.tValue = value;
	}

	public void setFill(Cell value) {
		this.fillElement = value;
	}

	public void setFillData(ChildListHandler2 value) {
		this.fillData = value;
	}

	public void setVm(Long value) {
		this.vmValue = value;
	}

	public void setR(String value) {
		this.rValue = value;
	}

	public void setRef(String value) {
		this.ref = value;
	}

	@Override
	public void startElement(String uri, String name, String qName,
			Attributes attributes) {
		String attr;

		if (null != (attr = attributes.getValue("cm")))
			setCm(getLong(attr));

		if (null != (attr = attributes.getValue("ph")))
			setPh(BooleanParser.valueOf(attr));

		if (null != (attr = attributes.getValue("r")))
			setR(attr);

		if (null != (attr = attributes.getValue("s")))
			setSValue(getLong(attr));

		if (null != (attr = attributes.getValue("t")))
			setT(CellTypeCode.fromValue(attr));

		if (null != (attr = attributes.getValue("vm")))
			setVm(getLong(attr));

		// The base handler runs only after every attribute has been stored.
		super.startElement(uri, name, qName, attributes);
	}
}
