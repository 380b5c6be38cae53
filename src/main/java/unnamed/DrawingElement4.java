/*
 * Collects the parsed children of one markup element into typed fields and reads its name
 * attribute. The parser calls onChildElement once per finished child, and the pair of namespace
 * and element codes picks the setter. startElement takes the name from the opening tag before
 * passing the tag to the base class. Every field stays null until its child or attribute appears.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DrawingElement4 extends ElementBase {

	public String name;

	public ValueElement11 shapeLayout;

	public MarkupElement421 textBox;

	public BorderElement borderLeft;

	public BorderElement borderTop;

	public BorderElement borderRight;

	public BorderElement borderBottom;

	public JustificationElement2 tableStyle;

	public ValueElement7 fillPaint;

	public BinaryValueHandler colorScheme;

	public ValueElement26 pictureData;

	public FontSignatureParser vectorGraphic;

	public DrawingElement4(int namespace, int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(int namespace, int element, ChildElement3 data) {
		// Only namespace 35 is matched, and only the listed codes inside it. Any other code, in
		// namespace 35 or elsewhere, falls out of both switches to the base class. A repeated
		// child replaces the earlier value. If data is not of the type its code expects, the cast
		// throws ClassCastException.
		switch (namespace) {
		case 35:
			switch (element) {
			case 237:
				setShapeLayout((ValueElement11) data);
				return;
			case 470:
				setTextBox((MarkupElement421) data);
				return;
			case 781:
				setBorderLeft((BorderElement) data);
				return;
			case 782:
				setBorderTop((BorderElement) data);
				return;
			case 783:
				setBorderRight((BorderElement) data);
				return;
			case 784:
				setBorderBottom((BorderElement) data);
				return;
			case 841:
				setTableStyle((JustificationElement2) data);
				return;
			case 1288:
				setFillPaint((ValueElement7) data);
				return;
			case 1386:
				setColorScheme((BinaryValueHandler) data);
				return;
			case 1423:
				setPictureData((ValueElement26) data);
				return;
			case 1709:
				setVectorGraphic((FontSignatureParser) data);
				return;
			}
		}
		super.attachChild(namespace, element, data);
	}

	public void setShapeLayout(ValueElement11 shapeLayout) {
		this.shapeLayout = shapeLayout;
	}

	public void setTextBox(MarkupElement421 textBox) {
		this.textBox = textBox;
	}

	public void setBorderLeft(BorderElement borderLeft) {
		this.borderLeft = borderLeft;
	}

	public void setBorderTop(BorderElement borderTop) {
		this.borderTop = borderTop;
	}

	public void setBorderRight(BorderElement borderRight) {
		this.borderRight = borderRight;
	}

	public void setBorderBottom(BorderElement borderBottom) {
		this.borderBottom = borderBottom;
	}

	public void setTableStyle(JustificationElement2 tableStyle) {
		this.tableStyle = tableStyle;
	}

	public void setFillPaint(ValueElement7 fillPaint) {
		this.fillPaint = fillPaint;
	}

	public void setColorScheme(BinaryValueHandler colorScheme) {
		this.colorScheme = colorScheme;
	}

	public void setPictureData(ValueElement26 pictureData) {
		this.pictureData = pictureData;
	}

	public void setVectorGraphic(FontSignatureParser vectorGraphic) {
		this.vectorGraphic = vectorGraphic;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
    public void startElement(String namespaceURI,
            String localName,
            String qName,
            Attributes atts) {
        String value;
        // Only the namespace-qualified name attribute is read, so a name attribute with no
        // namespace is ignored. If the attribute is absent, name keeps its earlier value.
        value = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
        if (value != null) {
            setName(value);
        }
        // The base class sees the tag only after name has been set here.
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
