/*
 * Gathers the text of child elements with namespace 24 and id 268 into a string list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringListElement extends ElementBase {
	/**
	 * Null until the first matching child arrives.
	 */
	public List strings;

	public StringListElement(int namespace, int elementId) {
		super(namespace, elementId);
	}

	public void addString(String text) {
		if (this.strings == null) {
			this.strings = new ArrayList();
		}

		this.strings.add(text);
	}

	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		if (namespace == 24) {
			switch(elementId) {
				case 268:
					// The child must be an ElementBase; only its text is kept, appended in arrival
					// order, and duplicates are allowed.
					this.addString(((ElementBase)child).getText());
					return;
			}
		}

		super.attachChild(namespace, elementId, child);
	}
}
