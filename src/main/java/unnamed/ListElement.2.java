/*
 * Element that gathers ChartAxisSettings children from tag 966 of namespace 29 into a lazily
 * created list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Element holding a list of chart axis settings.
 *
 */
public class ListElement extends ElementBase {

	/**
	 * List of items.
	 */
	public List items;
	
	/**
	 * Default constructor.
	 * 
	 * @param codePage codePage id
	 * @param elementId element id
	 */
	public ListElement(int codePage, int elementId) {
		super(codePage, elementId);
	}
	
	/**
	 * Adds a new child element.
	 * 
	 * @param child the parsed element to be added
	 */
	@Override
	public void attachChild(int nsTag, int tag, ChildElement3 child) {
		// All other children go to ElementBase. The cast is unchecked, so tag 966 must always
		// carry a ChartAxisSettings.
		switch (nsTag) {
		case 29:
			switch (tag) {
			case 966:
				addItem((ChartAxisSettings) child);
				return;
			}
		}
		super.attachChild(nsTag, tag, child);
	}
	
	/**
	 * Adds a new item.
	 * 
	 * @param item new item
	 */
	public void addItem(ChartAxisSettings item) {
		
		// items stays null until the first matching child arrives, so readers must handle null as
		// well as an empty list.
		if (this.items == null) { this.items = new ArrayList(); }
		
		this.items.add(item);
		
	}
	
}
