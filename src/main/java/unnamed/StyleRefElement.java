/*
 * When its start tag arrives, this element handler reads the WordprocessingML namespaced val
 * attribute and parses it with StyleValue.parse into style. It then passes the event on to
 * ElementBase. If the attribute is absent, style keeps its earlier value. Child handling is left
 * wholly to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Internal class to read the w:val attribute of a style reference element.
 */
public class StyleRefElement extends ElementBase {
	public StyleValue style;

	public StyleRefElement(int aLevel, int aUsecase) {
		super(aLevel, aUsecase);
	}

	@Override
	public void attachChild(int aType, int aCode, ChildElement3 aChild) {
		super.attachChild(aType, aCode, aChild);
	}

	public void setStyle(StyleValue aStyle) {
		style = aStyle;
	}

	@Override
	public void startElement(String aUri, String aLocalName, String aQName,
			Attributes aAttrs) {
		String aStr = aAttrs
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"val");
		if (aStr != null) {
			setStyle(StyleValue.parse(aStr));
		}
		super.startElement(aUri, aLocalName, aQName, aAttrs);
	}
}
