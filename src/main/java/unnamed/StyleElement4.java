/*
 * Reads its style attribute through StyleInfo.fromString when the start tag is parsed, and keeps
 * an ObjectRecord child with codes 28/516 as its label.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleElement4 extends ElementBase {
	public StyleInfo style;
	public ObjectRecord label;
	public StyleElement4(int a1, int a2) {
		super(a1, a2);
	}

	@Override
	public void attachChild(int a1, int a2, ChildElement3 a3){
		switch (a1){
			case 28:
				switch (a2){
					case 516: setLabel((ObjectRecord)a3); return;
				}
				break;
		}
		super.attachChild(a1, a2, a3);
	}

	public void setStyle(StyleInfo style) {
		this.style = style;
	}

	public void setLabel(ObjectRecord label) {
		this.label = label;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attr) {
		String temp = null;
		// The attribute is applied before the base class handles the tag, and a missing style
		// attribute leaves style unchanged.
		if ((temp = attr.getValue("style"))!= null)
		setStyle(StyleInfo.fromString(temp));
		super.startElement(uri, localName, name, attr);
	}
}
