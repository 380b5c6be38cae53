/*
 * Collects the rows of a table style list during SAX parsing and reads its builtInGroupCount
 * attribute. Children tagged docNr 28 and element 916 are appended to rows, and every other child
 * goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class TableStyleListElement extends ElementBase
{
	public TableStyleListElement(final int docNr, final int element)
	{
		super(docNr, element);
	}
	@Override
	public void attachChild(final int docNr, final int element, final ChildElement3 op)
	{
		if ((docNr == 28) && (element == 916))
		{
			addRow((NamedElement2)op);
		}
		else
		{
			super.attachChild(docNr, element, op);
		}
	}
	public void addRow(final NamedElement2 t)
	{
		// rows stays null until the first row arrives, so an empty list element leaves it null
		// rather than empty.
		if (rows == null)
		{
			rows = new ArrayList();
		}
		rows.add(t);
	}
	public void setBuiltInGroupCount(final Long long1)
	{
		builtInGroupCount = long1;
	}
	@Override
	public void startElement(final String s1,
							 final String s2,
							 final String s3,
							 final Attributes attributes)
	{
		// An absent attribute leaves builtInGroupCount null. The value is read before the base
		// class processes the same attributes.
		String s4 = attributes.getValue("builtInGroupCount");
		if (s4 != null)
		{
			setBuiltInGroupCount(getLong(s4));
		}
		super.startElement(s1, s2, s3, attributes);
	}
	public List				rows;
	public Long	builtInGroupCount;
}
