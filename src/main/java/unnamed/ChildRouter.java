/*
 * Holds the parsed children of one element. attachChild casts namespace-1 children with ids 617,
 * 824 and 2029 into single fields, where a repeat overwrites the earlier value, and appends
 * id-1655 children to entries. Every other child is passed on to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildRouter extends ElementBase {
	public ChildList childList;
	public DrawingChildElement contentProperties;
	public List entries;
	public Theme theme;

	public ChildRouter(int namespace, int elementId) {
		super(namespace, elementId);
	}

	// Stores a parsed child element according to its namespace and element id.
	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		if(namespace == 1) {
			switch(elementId) {
			case 617:
				this.setContentProperties((DrawingChildElement)child);
				return;
			case 824:
				this.setChildList((ChildList)child);
				return;
			case 1655:
				this.addEntry((ContainerElement13)child);
				return;
			case 2029:
				this.setTheme((Theme)child);
				return;
			}
		}

		super.attachChild(namespace, elementId, child);
	}

	public void setChildList(ChildList childList) {
		this.childList = childList;
	}

	public void setContentProperties(DrawingChildElement contentProperties) {
		this.contentProperties = contentProperties;
	}

	public void addEntry(ContainerElement13 entry) {
		// The list is created lazily, so entries stays null until the first id-1655 child arrives,
		// and readers must allow for null.
		if(this.entries == null) {
			this.entries = new ArrayList();
		}

		this.entries.add(entry);
	}

	public void setTheme(Theme theme) {
		this.theme = theme;
	}
}
