/*
 * Parsed sort-state element. startElement reads the caseSensitive, columnSort, ref and sortMethod
 * attributes into fields. onChildElement collects sort-condition children into _items and keeps
 * one child list as _sortCondition. Fields stay null when their attribute or child is absent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SortStateHandler extends ElementBase
{
	public SortStateHandler(int i, int j)
	{
		super(i, j);
	}

	public void setCaseSensitive(Boolean bool)
	{
		_caseSensitive = bool;
	}

	public void setRef(String ref)
	{
		_ref = ref;
	}

	public void setColumnSort(Boolean bool)
	{
		_columnSort = bool;
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 childElement3)
	{
		// Only group 28 children are handled here; others fall through to ElementBase.
		if (i == 28)
		{
			switch (j)
			{
			case 1750: 
				addItem((SortConditionElement) childElement3);
				return;

			case 824:
				setSortCondition((ChildListHandler2) childElement3);
				return;
			}
		}
		super.attachChild(i, j, childElement3);
	}

	public void setSortMethod(PhoneticMode sortMethod)
	{
		_sortMethod = sortMethod;
	}

	public void setSortCondition(ChildListHandler2 sortConditionChild)
	{
		_sortCondition = sortConditionChild;
	}

	/**
	 * The list is created on first use, so _items is null when no condition was added.
	 */
	public void addItem(SortConditionElement sortConditionElement)
	{
		if (_items == null)
		{
			_items = new ArrayList();
		}
		_items.add(sortConditionElement);
	}

	@Override
	public void startElement(String namespace, String localName, String qName, Attributes atts)
	{
		// Attributes are stored before the base class handles the element; each is set only when
		// present, so absent ones keep any earlier value.
		String caseSensitiveString = atts.getValue("caseSensitive");
		if (caseSensitiveString != null)
		{
			setCaseSensitive(BooleanParser.valueOf(caseSensitiveString));
		}
		String colSortString = atts.getValue("columnSort");
		if (colSortString != null)
		{
			setColumnSort(BooleanParser.valueOf(colSortString));
		}
		String refString = atts.getValue("ref");
		if (refString != null)
		{
			setRef(refString);
		}
		String sortMethodString = atts.getValue("sortMethod");
		if (sortMethodString != null)
		{
			setSortMethod(PhoneticMode.fromValue(sortMethodString));
		}
		super.startElement(namespace, localName, qName, atts);
	}

	public List _items;
	public Boolean _caseSensitive;
	public String _ref;
	public Boolean _columnSort;
	public PhoneticMode _sortMethod;
	public ChildListHandler2 _sortCondition;
}
