/*
 * Holds one parsed display-options element. startElement copies the showFormatting attribute into
 * a field before handing the element to the base class. addChildRecord keeps child records with id
 * 420 or 824 of record type 24 in two fields and passes every other record up. createChild builds
 * the 824 child itself and leaves 420 to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DisplayOptions extends XmlElement3
{

	public VarScaleElement childRunProps;

	public ListItemHolder childParagraphProps;

	public java.lang.Boolean showFormatting;

	public DisplayOptions(final int p_docInstance, final int p_id)
	{
		super(p_docInstance, p_id);
	}

	public void setShowFormatting(final java.lang.Boolean showFormatting)
	{
		this.showFormatting = showFormatting;
	}

	@Override
	public void addChildRecord(final int recordType, final int id,
			final ChildElement3 modObj)
	{
		// A case whose record type is not 24 falls through to the next case, whose test also
		// fails, so the record ends at the base class.
		switch (id)
		{
		case 420:
		{
			if (recordType == 24)
			{
				setChildRunProps((VarScaleElement) modObj);
				return;
			}
		}
		case 824:
		{
			if (recordType == 24)
			{
				setChildParagraphProps((ListItemHolder) modObj);
				return;
			}
		}
		default:
			super.addChildRecord(recordType, id, modObj);
		}
	}

	public void setChildRunProps(final VarScaleElement childRunProps)
	{
		this.childRunProps = childRunProps;
	}

	public void setChildParagraphProps(
			final ListItemHolder childParagraphProps)
	{
		this.childParagraphProps = childParagraphProps;
	}

	@Override
	public ChildElement3 createChild(final int recordType, final int id)
	{
		switch (id)
		{
		case 824:
		{
			if (recordType == 24)
			{
				return new ListItemHolder(recordType, id);
			}
		}
		default:
			return super.createChild(recordType, id);
		}
	}

	@Override
	public void startElement(final String uri, final String localName,
			final String qName, final Attributes attributes)
	{
		{
			final String val = attributes.getValue("showFormatting");
			if (val != null)
			{
				setShowFormatting(BooleanParser.valueOf(val));
			}
		}
		super.startElement(uri, localName, qName, attributes);
	}

}
