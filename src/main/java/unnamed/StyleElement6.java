/*
 * Holds one style entry read from SAX attributes, plus a child MarkupElement110 routed in through addChild.
 * startElement copies each attribute that is present into its field and then hands the attributes
 * to the base class. Absent attributes leave their fields untouched: the object fields stay null
 * and xfId stays 0.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleElement6 extends ElementBase
{
	public StyleElement6(final int docNr, final int element)
	{
		super(docNr, element);
	}
	public void setBuiltinId(final Long long1)
	{
		builtinId = long1;
	}
	public void setILevel(final Long long1)
	{
		iLevel = long1;
	}
	@Override
	public void attachChild(final int docNr, final int element, final ChildElement3 op)
	{
		// Only a child with docNr 28 and element 824 becomes the style. A later such child
		// replaces an earlier one.
		if ((docNr == 28) && (element==824))
		{
			setStyle((MarkupElement110)op);
		}
		else
		{
			super.attachChild(docNr, element, op);
		}
	}
	public void setStyle(final MarkupElement110 styleElement1)
	{
		style = styleElement1;
	}
	public void setHidden(final Boolean boolean1)
	{
		hidden = boolean1;
	}
	public void setCustomBuiltin(final Boolean boolean1)
	{
		customBuiltin = boolean1;
	}
	public void setName(final String s1)
	{
		name = s1;
	}
	@Override
	public void startElement(final String s1,
							 final String s2,
							 final String s3,
							 final Attributes attributes)
	{
		String s4 = attributes.getValue("builtinId");
		if (s4 != null)
		{
			setBuiltinId(getLong(s4));
		}
		s4 = attributes.getValue("customBuiltin");
		if (s4 != null)
		{
			// The boolean attributes are converted with BooleanParser.valueOf, and the numeric ones
			// with getLong.
			setCustomBuiltin(BooleanParser.valueOf(s4));
		}
		s4 = attributes.getValue("hidden");
		if (s4 != null)
		{
			setHidden(BooleanParser.valueOf(s4));
		}
		s4 = attributes.getValue("iLevel");
		if (s4 != null)
		{
			setILevel(getLong(s4));
		}
		s4 = attributes.getValue("name");
		if (s4 != null)
		{
			setName(s4);
		}
		s4 = attributes.getValue("xfId");
		if (s4 != null)
		{
			// Unlike the other numbers, xfId goes through Long.parseLong into a primitive, so a
			// non-numeric value throws NumberFormatException, and there is no null to show that
			// the attribute was absent.
			setXfId(Long.parseLong(s4));
		}
		super.startElement(s1, s2, s3, attributes);
	}
	public void setXfId(final long l1)
	{
		xfId = l1;
	}
	public MarkupElement110	style;
	public Boolean	hidden;
	public Boolean	customBuiltin;
	public String	name;
	public Long		builtinId;
	public Long		iLevel;
	public long		xfId;
}
