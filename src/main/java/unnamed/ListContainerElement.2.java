/*
 * Element that gathers Gradient children from tag 1484 of namespace 0 into a lazily created list
 * and passes all others to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Element holding a list of contents.
 *
 */
public class ListContainerElement extends ElementBase {

	/**
	 * List of contents.
	 */
	public List contents;
	
	/**
	 * Default constructor.
	 * 
	 * @param codePage codePage id
	 * @param elementId element id
	 */
	public ListContainerElement(int codePage, int elementId) {
		super(codePage, elementId);
	}
	
	/**
	 * Adds a new child element.
	 * 
	 * @param child the parsed element to be added
	 */
	@Override
	public void attachChild(int nsTag, int tag, ChildElement3 child) {
		// The cast to Gradient is unchecked, so that tag must always carry a Gradient.
		switch (nsTag) {
		case 0:
			switch (tag) {
			case 1484:
				addContent((Gradient) child);
				return;
			}
		}
		super.attachChild(nsTag, tag, child);
	}
	
	/**
	 * Adds a new content to this contents.
	 * 
	 * @param content new content
	 */
	public void addContent(Gradient content) {
		
		// contents stays null until the first matching child arrives, so readers must expect null.
		if (this.contents == null) { this.contents = new ArrayList(); }
		
		this.contents.add(content);
		
	}
	
}
