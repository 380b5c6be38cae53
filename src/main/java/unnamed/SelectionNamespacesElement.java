/*
 * Collects an optional SelectionNamespaces attribute and two lists of child records. startElement
 * stores the attribute, and addChild appends each child in namespace index 28 to rules or
 * ruleExtensions by local index, passing all others to Element2. Both lists are created on first
 * use, so each stays null until its first child arrives and keeps document order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element with a SelectionNamespaces attribute and lists of child records.
 */
public class SelectionNamespacesElement extends XmlElement3 {

	/**
	 * Raw lists: rules holds XmlMapRecord objects and ruleExtensions holds MarkupElement6 objects.
	 */
	public List rules;
	public List ruleExtensions;
	public String selectionNamespaces;

	/**
	 * Create a SelectionNamespaces element.
	 * 
	 * @param namespaceID
	 *            Namespace id
	 * @param localID
	 *            Local id
	 */
	public SelectionNamespacesElement(final int namespaceID, final int localID) {
		super(namespaceID, localID);
	}

	@Override
	public void addChild(final int namespaceIndex2, final int localIndex2, final ChildElement3 peg) {
		switch (namespaceIndex2) {
			case 28:
				switch (localIndex2) {
					case 98:
						// The cast throws ClassCastException if the parser supplies another type
						// for this index.
						addRule((XmlMapRecord) peg);
						return;
					case 142:
						addRuleExtension((MarkupElement6) peg);
						return;
				}
		}
		super.addChild(namespaceIndex2, localIndex2, peg);
	}

	public void addRule(final XmlMapRecord drule) {
		if (rules == null) {
			rules = new ArrayList();
		}
		rules.add(drule);
	}

	public void addRuleExtension(final MarkupElement6 druleExtension) {
		if (ruleExtensions == null) {
			ruleExtensions = new ArrayList();
		}
		ruleExtensions.add(druleExtension);
	}

	public void setSelectionNamespaces(final String dselectionNamespaces) {
		this.selectionNamespaces = dselectionNamespaces;
	}

	@Override
	public void startElement(final String uri, final String localName, final String qNamei, final Attributes attrs) {
		final String attr = attrs.getValue("SelectionNamespaces");
		if (attr != null) {
			setSelectionNamespaces(attr);
		}

		super.startElement(uri, localName, qNamei, attrs);
	}

}
