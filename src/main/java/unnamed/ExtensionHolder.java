/*
 * Keeps three typed group-30 children that handleChild receives: shape data, anchor and fill
 * style. It also keeps an extent that startElement parses from the element's VML-namespaced "ext"
 * attribute. All other children go to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ExtensionHolder extends ElementBase {

	public ExtensionHolder(int grp, int code) {
		super(grp, code);
	}

	public MarkupElement390 shapeData;
	public MarkupElement393 anchor;
	public VmlExtElement fillStyle;
	/**
	 * Set only from that attribute and never from a child. It stays null when the element has no
	 * namespaced "ext" attribute.
	 */
	public AccessMode extent;
	
	public void setFillStyle(VmlExtElement fill) {
		this.fillStyle = fill;
		
	}

	public void setShapeData(MarkupElement390 shapeData) {
		this.shapeData = shapeData;
		
	}
	
	public void setExtent(AccessMode ext) {
		this.extent = ext;
		
	}

	public void setAnchor(MarkupElement393 anchor) {
		this.anchor = anchor;
		
	}
	@Override
	public void attachChild(int grp, int code, ChildElement3 child) {
		if (grp == 30) {
			switch (code) {
			case 1026:
				setShapeData((MarkupElement390)child);
				return;
			case 1542:
				setAnchor((MarkupElement393)child);
				return;
			case 1602:
				setFillStyle((VmlExtElement)child);
				return;
			}
			
		}
		super.attachChild(grp, code, child);
	}
	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		String v1 = attributes.getValue("urn:schemas-microsoft-com:vml","ext");
		if (v1 != null) {
			setExtent(AccessMode.fromValue(v1));
			
		}
		super.startElement(uri, localName, name, attributes);
	}
}
