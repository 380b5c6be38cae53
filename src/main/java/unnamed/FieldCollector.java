/*
 * Collects child elements with namespace 24 and id 787 into a list. Every other child goes to the
 * base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FieldCollector extends ElementBase {
	/**
	 * Stays null until the first matching child arrives, so readers must handle null as meaning no
	 * fields.
	 */
	public List fields;

	public FieldCollector(int namespace, int elementId) {
		super(namespace, elementId);
	}

	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		if (namespace == 24) {
			switch(elementId) {
				case 787:
					// The cast assumes this id always carries a BorderContainer; any other type
					// throws ClassCastException.
					this.addField((BorderContainer)child);
					return;
			}
		}

		super.attachChild(namespace, elementId, child);
	}

	public void addField(BorderContainer field) {
		if (this.fields == null) {
			this.fields = new ArrayList();
		}

		this.fields.add(field);
	}
}
