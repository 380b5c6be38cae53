/*
 * Holds one parsed web-settings element: startElement reads nine attributes into fields, then
 * passes the element to the base class, and addChildRecord hands every child record straight to
 * the base class. Boolean attributes go through BooleanParser, codePage and dpi through getLong,
 * and characterSet and targetScreenSize are stored as text. Each field is a boxed type or String,
 * so an attribute the element lacks leaves its field null, or at the value an earlier call set.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WebSettings2 extends XmlElement3
{

	public java.lang.String characterSet;

	public java.lang.Long codePage;

	public java.lang.Boolean css;

	public java.lang.Long dpi;

	public java.lang.Boolean longFileNames;

	public java.lang.String targetScreenSize;

	public java.lang.Boolean thicket;

	public java.lang.Boolean vml;

	public java.lang.Boolean allowPng;

	public WebSettings2(final int p_docInstance, final int p_id)
	{
		super(p_docInstance, p_id);
	}

	public void setAllowPng(final java.lang.Boolean allowPng)
	{
		this.allowPng = allowPng;
	}

	public void setCss(final java.lang.Boolean css)
	{
		this.css = css;
	}

	public void setLongFileNames(final java.lang.Boolean longFileNames)
	{
		this.longFileNames = longFileNames;
	}

	public void setThicket(final java.lang.Boolean thicket)
	{
		this.thicket = thicket;
	}

	public void setVml(final java.lang.Boolean vml)
	{
		this.vml = vml;
	}

	@Override
	public void addChildRecord(final int recordType, final int id,
			final ChildElement3 modObj)
	{
		// No child record is kept here; each goes to the base class unchanged.
		super.addChildRecord(recordType, id, modObj);
	}

	public void setCodePage(final java.lang.Long codePage)
	{
		this.codePage = codePage;
	}

	public void setDpi(final java.lang.Long dpi)
	{
		this.dpi = dpi;
	}

	@Override
	public void startElement(final String uri, final String localName,
			final String qName, final Attributes attributes)
	{
		{
			// Each block tests for its attribute first, so a missing attribute never reaches a
			// parser or setter.
			final String val = attributes.getValue("allowPng");
			if (val != null)
			{
				setAllowPng(BooleanParser.valueOf(val));
			}
		}
		{
			final String val = attributes.getValue("characterSet");
			if (val != null)
			{
				setCharacterSet(val);
			}
		}
		{
			// codePage and dpi are parsed by the inherited getLong into Long fields.
			final String val = attributes.getValue("codePage");
			if (val != null)
			{
				setCodePage(getLong(val));
			}
		}
		{
			final String val = attributes.getValue("css");
			if (val != null)
			{
				setCss(BooleanParser.valueOf(val));
			}
		}
		{
			final String val = attributes.getValue("dpi");
			if (val != null)
			{
				setDpi(getLong(val));
			}
		}
		{
			final String val = attributes.getValue("longFileNames");
			if (val != null)
			{
				setLongFileNames(BooleanParser.valueOf(val));
			}
		}
		{
			final String val = attributes.getValue("targetScreenSize");
			if (val != null)
			{
				setTargetScreenSize(val);
			}
		}
		{
			final String val = attributes.getValue("thicket");
			if (val != null)
			{
				setThicket(BooleanParser.valueOf(val));
			}
		}
		{
			final String val = attributes.getValue("vml");
			if (val != null)
			{
				setVml(BooleanParser.valueOf(val));
			}
		}
		// The base class sees the element only after every field here is set.
		super.startElement(uri, localName, qName, attributes);
	}

	public void setCharacterSet(final java.lang.String characterSet)
	{
		this.characterSet = characterSet;
	}

	public void setTargetScreenSize(
			final java.lang.String targetScreenSize)
	{
		this.targetScreenSize = targetScreenSize;
	}

}
