/*
 * Holds a ref attribute and the children of a parsed XML element: one filter, one fill and a
 * lazily created list of rules. startElement records ref and then delegates to the base class.
 * addChild routes children with tag 28 by their flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class Reference extends ElementBase {

	public java.lang.String ref;
	public List rules;
	public SortStateHandler filter;
	public ChildListHandler2 fill;

	public Reference(final int tag, final int flags) {
		super(tag, flags);
	}

	public void setRef(final java.lang.String ref) {
		this.ref = ref;
	}

	@Override
	public void attachChild(final int tag, final int flags, final ChildElement3 element) {

		// Flags 1751, 824 and 863 select filter, fill and rule. Each cast assumes the child built
		// for that pair has the matching type, and any other child goes to ElementBase.
		if (tag == 28) {
			switch (flags) {
			case 1751:
				setFilter((SortStateHandler) element);
				return;
			case 824:
				setFill((ChildListHandler2) element);
				return;
			case 863:
				addRule((ColumnFilterElement) element);
				return;
			} // switch
		}
		super.attachChild(tag, flags, element);
	}

	@SuppressWarnings("javadoc")
	public void setFilter(final SortStateHandler filter) {
		this.filter = filter;
	}

	@SuppressWarnings("javadoc")
	public void addRule(final ColumnFilterElement rule) {
		// The list stays null until the first rule arrives, so readers must treat null as no
		// rules. Duplicates are kept in arrival order.
		if (rules == null) {
			rules = new ArrayList();
		}
		rules.add(rule);
	}

	@SuppressWarnings("javadoc")
	public void setFill(final ChildListHandler2 fill) {
		this.fill = fill;
	}

	@Override
	public void startElement(final String namespace, final String name, final String qname, final Attributes attrs) {

		java.lang.String value;
		value = attrs.getValue("ref");
		if (value != null) {
			setRef(value);
		}
		super.startElement(namespace, name, qname, attrs);
	}
}
