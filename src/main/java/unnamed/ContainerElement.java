/*
 * Element that gathers ChildElementContainer children into a list and keeps a single HeaderElement;
 * under namespace 35 it collects the listed children in arrival order. All
 * other children are routed to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Element holding a list of records and a font reference.
 *
 */
public class ContainerElement extends ElementBase {

	/**
	 * List of records.
	 */
	public List records;
	
	/**
	 * Font reference.
	 */
	public HeaderElement fontRef;

	/**
	 * Children of namespace 35 with a listed id, in arrival order; null until the first arrives.
	 */
	public List children;
	
	/**
	 * Default constructor.
	 * 
	 * @param codePage codePage id
	 * @param elementId element id
	 */
	public ContainerElement(int codePage, int elementId) {
		super(codePage, elementId);
	}
	
	/**
	 * Adds a new child element.
	 * 
	 * @param child the parsed element to be added
	 */
	@Override
	public void attachChild(int nsTag, int tag, ChildElement3 child) {
		// Only namespace 16 is intercepted: tag 1321 appends a record, and tag 1323 replaces the
		// font reference. Everything else reaches the base addChild. The child is cast without a
		// check, so each tag must carry the matching class.
		switch (nsTag) {
		case 16:
			switch (tag) {
			case 1321:
				addRecord((ChildElementContainer) child);
				return;
			case 1323:
				setFontRef((HeaderElement) child);
				return;
			}
			break;
		case 35:
			switch (tag) {
			case 215: case 332: case 485: case 528: case 623: case 635: case 738: case 739:
			case 757: case 810: case 944: case 1024: case 1081: case 1146: case 1417: case 1441:
			case 1510: case 1568: case 1705: case 1853: case 1868: case 1911: case 1912:
				addChild(child);
				return;
			}
			break;
		}
		super.attachChild(nsTag, tag, child);
	}
	
	/**
	 * Adds a new record.
	 * 
	 * @param record new record
	 */
	public void addRecord(ChildElementContainer record) {
		
		// The list is created lazily, so records stays null until the first record child arrives.
		if (this.records == null) { this.records = new ArrayList(); }
		
		this.records.add(record);
		
	}
	
	public void setFontRef(HeaderElement fontRef)
	{
		this.fontRef = fontRef;
	}
	
	public void addChild(ChildElement3 child) {
		// The list is created on the first child, so a container with nothing collected has null
		// children.
		if (children == null) {
			children = new ArrayList();
		}
		children.add(child);
	}

}
