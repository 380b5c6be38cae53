package unnamed;

import org.xml.sax.Attributes;

public class PosElementHandler extends XmlElement3 {
	public HslAdjust hslAdjust;

	public ColorElement3 color;

	public ValueContainer valueContainer;

	public ValueElement37 valueElement;

	public LinkElement link;

	public StyleListElement styleList;

	public String position;

	public PosElementHandler(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {
		switch (namespaceIndex) {
		case 0:
			switch (localNameIndex) {
			case 1008:
				setHslAdjust((HslAdjust) child);
				return;
			case 1479:
				setValueContainer((ValueContainer) child);
				return;
			case 1635:
				setValueElement((ValueElement37) child);
				return;
			case 1637:
				setLink((LinkElement) child);
				return;
			case 1778:
				setStyleList((StyleListElement) child);
				return;
			case 1847:
				setColor((ColorElement3) child);
				return;
			default:
				break;
			}
			break;
		default:
			break;
		}
		super.attachChild(namespaceIndex, localNameIndex, child);
	}

	public void setStyleList(StyleListElement styleList) {
		this.styleList = styleList;
	}

	public void setColor(ColorElement3 color) {
		this.color = color;
	}

	public void setValueContainer(ValueContainer valueContainer) {
		this.valueContainer = valueContainer;
	}

	public void setHslAdjust(HslAdjust hslAdjust) {
		this.hslAdjust = hslAdjust;
	}

	public void setLink(LinkElement link) {
		this.link = link;
	}

	public void setValueElement(ValueElement37 valueElement) {
		this.valueElement = valueElement;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attrs) {
		String value = attrs.getValue("pos");
		if (value != null)
			setPosition(value);
		super.startElement(namespaceURI, localName, qName, attrs);
	}
}
