/*
 * Holds the attributes and two child objects of a hyperlink element as they are read during SAX
 * parsing. startElement copies each attribute that is present into its field through its setter,
 * and converts the three flag attributes with BooleanParser.valueOf. attachChild keeps the child objects
 * for two tags and passes every other child to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class HyperlinkElement2 extends ElementBase {
	public String invalidUrl;
	public String targetFrame;
	public ConstructedValue sound;
	public EmbeddedObjectElement highlight;
	public Boolean endSound;
	public Boolean highlightClick;
	public Boolean history;
	public String tooltip;
	public String action;
	public String id;
	public void setInvalidUrl(String value) {
		invalidUrl = value;
	}
	public void setTargetFrame(String value) {
		targetFrame = value;
	}
	@Override
	public void attachChild(int contextNs, int tag, ChildElement3 object) {
		// Only namespace context 0 is handled here. When the inner switch breaks, control falls
		// through to the outer default and reaches super.attachChild. Each cast expects the caller to
		// pass an object of the matching type for that tag.
		switch(contextNs) {
		case 0:
			switch(tag) {
			case 824:
				// Tag 824 fills sound and tag 1743 fills highlight. A repeated child replaces the
				// earlier one.
				setSound((ConstructedValue)object);
				return;
			case 1743:
				setHighlight((EmbeddedObjectElement)object);
				return;
			default:
				break;
			}
		default:
			break;
		}
		super.attachChild(contextNs, tag, object);
	}
	public void setSound(ConstructedValue value) {
		sound = value;
	}
	public void setHighlight(EmbeddedObjectElement value) {
		highlight = value;
	}
	public void setEndSound(Boolean value) {
		endSound = value;
	}
	public void setHighlightClick(Boolean value) {
		highlightClick = value;
	}
	public void setHistory(Boolean value) {
		history = value;
	}
	public void setTooltip(String value) {
		tooltip = value;
	}
	public void setAction(String value) {
		action = value;
	}
	public void setId(String value) {
		id = value;
	}
	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
		String rv0;
		// An attribute that is absent returns null and leaves its field untouched, so a field set
		// earlier keeps its value.
		rv0 = attributes.getValue("action");
		if (rv0!=null) {
			setAction(rv0);
		}
		rv0 = attributes.getValue("endSnd");
		if (rv0!=null) {
			setEndSound(BooleanParser.valueOf(rv0));
		}
		rv0 = attributes.getValue("highlightClick");
		if (rv0!=null) {
			setHighlightClick(BooleanParser.valueOf(rv0));
		}
		rv0 = attributes.getValue("history");
		if (rv0!=null) {
			setHistory(BooleanParser.valueOf(rv0));
		}
		// id is looked up only under the relationships namespace URI, so an unqualified id
		// attribute is not read.
		rv0 = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships","id");
		if (rv0!=null) {
			setId(rv0);
		}
		rv0 = attributes.getValue("invalidUrl");
		if (rv0!=null) {
			setInvalidUrl(rv0);
		}
		rv0 = attributes.getValue("tgtFrame");
		if (rv0!=null) {
			setTargetFrame(rv0);
		}
		rv0 = attributes.getValue("tooltip");
		if (rv0!=null) {
			setTooltip(rv0);
		}
		// The base class sees the attributes only after this element has stored its own.
		super.startElement(namespaceUri, localName, qName, attributes);
	}
	public HyperlinkElement2(int id0, int id1) {
		super(id0,id1);
	}
}
