/*
 * Element that gathers RecordCollector children into a list and keeps a single FontRefElement. All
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
	public FontRefElement fontRef;
	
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
	public void addChild(int nsTag, int tag, ChildElement3 child) {
		// Only namespace 16 is intercepted: tag 1321 appends a record, and tag 1323 replaces the
		// font reference. Everything else reaches the base addChild. The child is cast without a
		// check, so each tag must carry the matching class.
		switch (nsTag) {
		case 16:
			switch (tag) {
			case 1321:
				addRecord((RecordCollector) child);
				return;
			case 1323:
				setFontRef((FontRefElement) child);
				return;
			}
			break;
		}
		super.addChild(nsTag, tag, child);
	}
	
	/**
	 * Adds a new record.
	 * 
	 * @param record new record
	 */
	public void addRecord(RecordCollector record) {
		
		// The list is created lazily, so records stays null until the first record child arrives.
		if (this.records == null) { this.records = new ArrayList(); }
		
		this.records.add(record);
		
	}
	
	public void setFontRef(FontRefElement fontRef)
	{
		this.fontRef = fontRef;
	}
	
}
