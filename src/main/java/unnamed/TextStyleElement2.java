/*
 * Reads three attributes from the opening tag and stores them as typed values: an alignment, a
 * numeric font id and a text type. It has no child elements of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TextStyleElement2 extends ElementBase {

	public long fontId;

	public JustifyMode alignment;

	public JapaneseKanaMode textType;

	public TextStyleElement2(int namespace, int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(int namespace, int element, ChildElement3 data) {
		super.attachChild(namespace, element, data);
	}

	public void setTextType(JapaneseKanaMode textType) {
		this.textType = textType;
	}

	public void setAlignment(JustifyMode alignment) {
		this.alignment = alignment;
	}

	public void setFontId(long fontId) {
		this.fontId = fontId;
	}

    @Override
    public void startElement(String namespaceURI,
            String localName,
            String qName,
            Attributes atts) {
        String value;
        // All three attributes are looked up without a namespace.
        value = atts.getValue("alignment");
        if (value != null) {
             setAlignment(JustifyMode.fromValue(value));
        }
        value = atts.getValue("fontId");
        if (value != null) {
            // A value that is not a number throws NumberFormatException. Without the attribute,
            // fontId stays 0.
            setFontId(Long.parseLong(value));
        }
        value = atts.getValue("type");
        if (value != null) {
             setTextType(JapaneseKanaMode.fromValue(value));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }
}
