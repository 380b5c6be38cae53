/*
 * Holds one parsed shape-link element: startElement copies an ext attribute and three id
 * attributes into fields, then lets the base class handle the element. Every child record goes to
 * the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeLinkSet extends XmlElement3
{

	public java.lang.String idCenter;

	public java.lang.String idDest;

	public AccessMode extension;

	public java.lang.String idSrc;

	public ShapeLinkSet(final int p_docInstance, final int p_id)
	{
		super(p_docInstance, p_id);
	}

	public void setIdCenter(final java.lang.String idCenter)
	{
		this.idCenter = idCenter;
	}

	public void setIdDest(final java.lang.String idDest)
	{
		this.idDest = idDest;
	}

	public void setIdSrc(final java.lang.String idSrc)
	{
		this.idSrc = idSrc;
	}

	@Override
	public void addChildRecord(final int recordType, final int id,
			final ChildElement3 modObj)
	{
		super.addChildRecord(recordType, id, modObj);
	}

	public void setExtension(final AccessMode extension)
	{
		this.extension = extension;
	}

	@Override
	public void startElement(final String uri, final String localName,
			final String qName, final Attributes attributes)
	{
		{
			// Unlike the others, ext is looked up by namespace URI and local name, and its text is
			// converted by AccessMode.fromValue.
			final String val = attributes.getValue(
					"urn:schemas-microsoft-com:vml", "ext");
			if (val != null)
			{
				setExtension(AccessMode.fromValue(val));
			}
		}
		{
			// The id attributes are looked up by qualified name and kept as text; a missing one
			// leaves its field null.
			final String val = attributes.getValue("idcntr");
			if (val != null)
			{
				setIdCenter(val);
			}
		}
		{
			final String val = attributes.getValue("iddest");
			if (val != null)
			{
				setIdDest(val);
			}
		}
		{
			final String val = attributes.getValue("idsrc");
			if (val != null)
			{
				setIdSrc(val);
			}
		}
		super.startElement(uri, localName, qName, attributes);
	}

}
