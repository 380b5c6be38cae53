/*
 * XML element that gathers namespace-0 children with a fixed set of tags into a list of
 * XmlElement3, in arrival order. Children with other tags go to XmlElement3.attachChild. When the
 * element starts, its "val" attribute is wrapped in a Color2 and stored as styleId.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class StyleListElement extends XmlElement3 {
	/**
	 * Value of the "val" attribute.
	 */
	public Color2 styleId;
	
	public    List children;
	
	public StyleListElement(int namespace, int tag) {
		super(namespace, tag);
	}
	
    @Override
    public void attachChild(int namespace, int tag, ChildElement3 element) {
    	if (namespace==0)
			switch(tag){
	   			case 0xE1:
	   			case 0xE6:
	   			case 0xE8:
	   			case 0x15E:
	   			case 0x15F:
	   			case 0x160:
	   			case 0x218:
	   			case 0x398:
	   			case 0x3A6:
	   			case 0x3A8:
	   			case 0x3A9:
	   			case 0x3AA:
	   			case 0x3F2:
	   			case 0x3F3:
	   			case 0x3F4:
	   			case 0x41D:
	   			case 0x41E:
	   			case 0x485:
	   			case 0x486:
	   			case 0x487:
	   			case 0x600:
	   			case 0x601:
	   			case 0x602:
	   			case 0x64D:
	   			case 0x64E:
	   			case 0x64F:
	   			case 0x67F:
	   			case 0x790:
	   				// A matching child that is not an XmlElement3 throws ClassCastException at
	   				// this cast.
	   				this.addChild((XmlElement3)element);
	   				return;
			}
    	super.attachChild(namespace, tag, element);
    }
	
	
	
	public void setStyleId(Color2 styleId) {
		this.styleId = styleId;
	}
	
	public void addChild(XmlElement3 el){
		// children is null until the first matching child arrives, so readers must handle a null
		// list.
		if ( children == null )
			children = new ArrayList();
		children.add(el);
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		String s = null;
		// When "val" is absent, styleId keeps its previous value.
		if ((s = atts.getValue("val")) != null) {
			this.setStyleId(new Color2(s));
		}
		super.startElement(namespaceURI, localName, qName, atts);
	}
}
