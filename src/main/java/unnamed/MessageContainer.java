/*
 * Collects selected child elements of an XML-like tree into a list. The parser calls dispatch with
 * a namespace number, a tag ID and the parsed child. Recognized children are appended through
 * addChild, and all others are passed to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MessageContainer extends XmlElement3 {
	public List items;

	public MessageContainer(final int ofml, final int tagID) {
		super(ofml, tagID);
	}
	
	@Override
	public void dispatch(final int ofml, final int tagID, ChildElement3 element) {
		boolean unhandled = false;
		// Only namespace 0x18 is handled here. Its thirteen listed tag IDs all get the same
		// treatment: the element is cast to XmlElement3, which throws ClassCastException if it is
		// another type.
		if(ofml == 0x18) {
			switch(tagID) {
			case 0x10f:
				this.addChild((XmlElement3)element);
				break;
			case 0xf3:
				this.addChild((XmlElement3)element);
				break;
			case 0xf4:
				this.addChild((XmlElement3)element);
				break;
			case 0xf5:
				this.addChild((XmlElement3)element);
				break;
			case 0xf7:
				this.addChild((XmlElement3)element);
				break;
			case 0xf9:
				this.addChild((XmlElement3)element);
				break;
			case 0xfa:
				this.addChild((XmlElement3)element);
				break;
			case 0x1fa:
				this.addChild((XmlElement3)element);
				break;
			case 820:
				this.addChild((XmlElement3)element);
				break;
			case 0x676:
				this.addChild((XmlElement3)element);
				break;
			case 0x56c:
				this.addChild((XmlElement3)element);
				break;
			case 0x67c:
				this.addChild((XmlElement3)element);
				break;
			case 0x7f3:
				this.addChild((XmlElement3)element);
				break;
			default:
				unhandled = true;
				break;
			}
		} else {
			unhandled = true;
		}
		if(unhandled) {
			super.dispatch(ofml, tagID, element);
		}
	}
	
	/**
	 * The items list stays null until the first child arrives, so readers must handle a null list.
	 * Children keep their arrival order.
	 */
	public void addChild(final XmlElement3 child){
		if(this.items == null){ 
			this.items = new ArrayList();
		}  
		
		this.items.add(child);
	}
}
