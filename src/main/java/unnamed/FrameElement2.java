/*
 * XML element handler that, when the element starts, copies the bw, frame, layout and showCaptions
 * attributes into public fields. It keeps one ListItemHolder child for namespace 24, local index
 * 824: createChild builds that holder and addChild stores it. Every other child is handled by the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FrameElement2 extends XmlElement3 {
	
	public ListItemHolder child;
	public String layout;
	public FrameStyle frame;
	public Boolean showCaptions;
	public Boolean bw;
	
	public FrameElement2(int namespaceIndex, int localIndex) {
		super(namespaceIndex, localIndex);
	}
	
	public void setLayout(String layout) {
		this.layout = layout;
	}
	
	@Override
	public void addChild(int namespaceIndex, int localIndex, ChildElement3 child) {
		// Only namespace 24 with local index 824 is kept here, and a second such child replaces
		// the first.
		if (namespaceIndex == 24) {
			switch (localIndex) {
				case 824:
					setChild((ListItemHolder) child);
					return;
			}
		}
		super.addChild(namespaceIndex, localIndex, child);
	}
	
	public void setChild(ListItemHolder child) {
		this.child = child;
	}
	
	@Override
	public ChildElement3 createChild(int namespaceIndex, int localIndex) {
		if (namespaceIndex == 24) {
			switch (localIndex) {
				case 824:
					return new ListItemHolder(namespaceIndex, localIndex);
			}
		}
		return super.createChild(namespaceIndex, localIndex);
	}
	
	@Override
	public void startElement(String namespaceUri, String localName,
			String elementName, Attributes attributes) {
		// An absent attribute leaves its field untouched, so it stays null unless set elsewhere.
		// All four attributes are read before the superclass sees the element.
		String val;
		val = attributes.getValue("bw");
		if (val != null) {
			this.setBw(BooleanParser.valueOf(val));
		}
		val = attributes.getValue("frame");
		if (val != null) {
			this.setFrame(FrameStyle.fromValue(val));
		}
		val = attributes.getValue("layout");
		if (val != null) {
			this.setLayout(val);
		}
		val = attributes.getValue("showCaptions");
		if (val != null) {
			this.setShowCaptions(BooleanParser.valueOf(val));
		}
		super.startElement(namespaceUri, localName, elementName, attributes);
	}
	
	public void setFrame(FrameStyle frame) {
		this.frame = frame;
	}
	
	public void setBw(Boolean bw) {
		this.bw = bw;
	}
	
	public void setShowCaptions(Boolean showCaptions) {
		this.showCaptions = showCaptions;
	}
	
}
