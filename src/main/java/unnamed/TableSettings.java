/*
 * XML element for table settings. startElement copies optional attributes into boxed fields, and
 * attachChild keeps recognised child elements by numeric namespace and local-name codes. Anything
 * else goes to XmlElement3. An attribute missing from the tag leaves its field null rather than
 * taking a default, so callers must treat null as "not given". All attributes are stored before
 * super.startElement runs.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableSettings extends XmlElement3 {

	public SortState cacheSource;

	public MarkupElement231 layout;

	public ListCountElement filterList;

	public Boolean fieldIdWrapped;

	public Boolean headersInLastRefresh;

	public Short minimumVersion;

	public Long nextId;

	public Boolean preserveSortFilterLayout;

	public Long unboundColumnsLeft;

	public Long unboundColumnsRight;

	public ItemListElement18 defaults;

	public TableSettings(int i, int j) {
		super(i, j);
	}

	@Override
	public void attachChild(int namespace, int localName, ChildElement3 child) {
		// Only namespace 28 with local names 1496, 1498, 1751 or 824 is stored here. Each cast
		// assumes the child was created as the matching type; otherwise a ClassCastException is
		// thrown.
		if (namespace == 28) {
			switch (localName) {
				case 1496:
					setLayout((MarkupElement231) child);
					return;
				case 1498:
					setFilterList((ListCountElement) child);
					return;
				case 1751:
					setCacheSource((SortState) child);
					return;
				case 824:
					setDefaults((ItemListElement18) child);
					// Returning early keeps a recognised child from also reaching
					// super.attachChild.
					return;
			}
		}
		// Any other namespace or local name, including an unmatched name in namespace 28, is
		// handled by the superclass.
		super.attachChild(namespace, localName, child);
	}

	public void setLayout(MarkupElement231 rsaListElement) {
		layout = rsaListElement;
	}

	public void setCacheSource(SortState sortState) {
		cacheSource = sortState;
	}

	public void setDefaults(ItemListElement18 itemListElement18) {
		defaults = itemListElement18;
	}

	public void setFilterList(ListCountElement listCountElement) {
		filterList = listCountElement;
	}

	public void setNextId(Long long1) {
		nextId = long1;
	}

	public void setUnboundColumnsLeft(Long long1) {
		unboundColumnsLeft = long1;
	}

	public void setUnboundColumnsRight(Long long1) {
		unboundColumnsRight = long1;
	}

	public void setMinimumVersion(Short short1) {
		minimumVersion = short1;
	}

	public void setFieldIdWrapped(Boolean bool) {
		fieldIdWrapped = bool;
	}

	public void setHeadersInLastRefresh(Boolean bool) {
		headersInLastRefresh = bool;
	}

	public void setPreserveSortFilterLayout(Boolean bool) {
		preserveSortFilterLayout = bool;
	}

	@Override
	public void startElement(String s, String s1, String s2, Attributes attributes) {
		// Attributes are looked up by unqualified name. The three name strings are only passed on
		// to the superclass.
		String s4;
		s4 = attributes.getValue("fieldIdWrapped");
		if (s4 != null) {
			setFieldIdWrapped(BooleanParser.valueOf(s4));
		}
		s4 = attributes.getValue("headersInLastRefresh");
		if (s4 != null) {
			setHeadersInLastRefresh(BooleanParser.valueOf(s4));
		}
		s4 = attributes.getValue("minimumVersion");
		if (s4 != null) {
			// minimumVersion becomes a Short, while nextId and both unbound column counts become
			// Long through the inherited parsers.
			setMinimumVersion(parseShortObject(s4));
		}
		s4 = attributes.getValue("nextId");
		if (s4 != null) {
			setNextId(getLong(s4));
		}
		s4 = attributes.getValue("preserveSortFilterLayout");
		if (s4 != null) {
			setPreserveSortFilterLayout(BooleanParser.valueOf(s4));
		}
		s4 = attributes.getValue("unboundColumnsLeft");
		if (s4 != null) {
			setUnboundColumnsLeft(getLong(s4));
		}
		s4 = attributes.getValue("unboundColumnsRight");
		if (s4 != null) {
			setUnboundColumnsRight(getLong(s4));
		}
		super.startElement(s, s1, s2, attributes);
	}

}
