/*
 * Table properties parsed from one element. startElement reads boolean, short and long attributes.
 * addChild attaches four typed children, an extension list, a sort state, a table style and an
 * auto filter, picking each by its element id in namespace 28. The children are created elsewhere,
 * so the object built for each id must have the type cast here.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ExtendedTableProps extends ElementBase
{
	/**
	 * Null until the child with id 1751 in namespace 28 is attached.
	 */
	public SortStateHandler autoFilter;

	public CountedListElement6 sortState;

	public ColumnList tableStyle;

	public Boolean fieldIdWrapped;

	public ChildListHandler2 extensionList;

	public Boolean headersInLastRefresh;

	public Short minimumVersion;

	public Long nextId;

	public Boolean preserveSortFilterLayout;

	public Long unboundColumnsLeft;

	public Long unboundColumnsRight;

	public ExtendedTableProps(final int namespace, final int elementId)
	{
		super(namespace, elementId);
	}

	public void setFieldIdWrapped(final Boolean value)
	{
		this.fieldIdWrapped = value;
	}

	public void setHeadersInLastRefresh(final Boolean value)
	{
		this.headersInLastRefresh = value;
	}

	public void setPreserveSortFilterLayout(final Boolean value)
	{
		this.preserveSortFilterLayout = value;
	}

	@Override
	public void attachChild(final int namespace, final int elementId, final ChildElement3 child)
	{
		// A child from any other namespace, or with an id not listed, is handed to ElementBase.
		if (namespace == 28)
		{
			switch (elementId)
			{
			case 824:
				// Each cast assumes the creator built the matching type for this id; a different
				// type fails with ClassCastException.
				setExtensionList((ChildListHandler2) child);
				return;

			case 1496:
				setSortState((CountedListElement6) child);
				return;

			case 1498:
				setTableStyle((ColumnList) child);
				return;

			case 1751:
				setAutoFilter((SortStateHandler) child);
				return;

			default:
				break;
			}
		}

		super.attachChild(namespace, elementId, child);
	}

	public void setAutoFilter(final SortStateHandler value)
	{
		this.autoFilter = value;
	}

	public void setSortState(final CountedListElement6 value)
	{
		this.sortState = value;
	}

	public void setExtensionList(final ChildListHandler2 value)
	{
		this.extensionList = value;
	}

	public void setTableStyle(final ColumnList value)
	{
		this.tableStyle = value;
	}

	public void setNextId(final Long value)
	{
		this.nextId = value;
	}

	public void setUnboundColumnsLeft(final Long value)
	{
		this.unboundColumnsLeft = value;
	}

	public void setUnboundColumnsRight(final Long value)
	{
		this.unboundColumnsRight = value;
	}

	public void setMinimumVersion(final Short value)
	{
		this.minimumVersion = value;
	}

	@Override
	public void startElement(final String uri, final String localName, final String qName, final Attributes attributes)
	{
		String value;

		value = attributes.getValue("fieldIdWrapped");

		if (value != null)
		{
			setFieldIdWrapped(BooleanParser.valueOf(value));
		}

		value = attributes.getValue("headersInLastRefresh");

		if (value != null)
		{
			setHeadersInLastRefresh(BooleanParser.valueOf(value));
		}

		value = attributes.getValue("minimumVersion");

		if (value != null)
		{
			// Text conversion is done by parseShortObject and getLong from the superclass chain,
			// so their handling of malformed numbers applies here.
			setMinimumVersion(parseShortObject(value));
		}

		value = attributes.getValue("nextId");

		if (value != null)
		{
			// nextId and both unboundColumns values are kept as Long objects, so each stays null
			// when its attribute is missing.
			setNextId(getLong(value));
		}

		value = attributes.getValue("preserveSortFilterLayout");

		if (value != null)
		{
			setPreserveSortFilterLayout(BooleanParser.valueOf(value));
		}

		value = attributes.getValue("unboundColumnsLeft");

		if (value != null)
		{
			setUnboundColumnsLeft(getLong(value));
		}

		value = attributes.getValue("unboundColumnsRight");

		if (value != null)
		{
			setUnboundColumnsRight(getLong(value));
		}

		// The superclass handles the tag only after all seven attributes are processed.
		super.startElement(uri, localName, qName, attributes);

		return;
	}
}
