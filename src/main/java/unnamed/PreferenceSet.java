/*
 * Holds one parsed preference element: startElement reads up to twelve attributes into fields
 * before the base class sees the element, and addChildRecord collects two kinds of child record
 * into lists. Attributes absent from the element leave their boxed or array fields null, so null
 * means not given. Boolean attributes go through BooleanParser, cp and in through getLong, and bc
 * and fc through parseHexOrNull, while c and v are stored as text. Child records that do not match
 * go to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PreferenceSet extends XmlElement3
{

	/**
	 * Null until the first id 1954 record arrives; its entries are ItemsElement objects.
	 */
	public java.util.List itemElements;

	/**
	 * Null until the first id 2085 record arrives; its entries are ValueElement17 objects.
	 */
	public java.util.List valueElements;

	public java.lang.String code;

	public java.lang.Long cPos;

	public java.lang.Boolean flagU;

	public java.lang.Long inValue;

	public java.lang.Boolean flagSt;

	public java.lang.Boolean flagUn;

	public byte[] bcBytes;

	public byte[] fcBytes;

	public java.lang.Boolean flagF;

	public java.lang.Boolean flagI;

	public java.lang.Boolean flagB;

	public java.lang.String version;

	public PreferenceSet(final int p_docInstance, final int p_id)
	{
		super(p_docInstance, p_id);
	}

	public void setCPos(final java.lang.Long cPos)
	{
		this.cPos = cPos;
	}

	public void setInValue(final java.lang.Long inValue)
	{
		this.inValue = inValue;
	}

	public void setFlagB(final java.lang.Boolean flagB)
	{
		this.flagB = flagB;
	}

	public void setFlagI(final java.lang.Boolean flagI)
	{
		this.flagI = flagI;
	}

	public void setFlagSt(final java.lang.Boolean flagSt)
	{
		this.flagSt = flagSt;
	}

	public void setFlagUn(final java.lang.Boolean flagUn)
	{
		this.flagUn = flagUn;
	}

	public void setBcBytes(final byte[] bcBytes)
	{
		this.bcBytes = bcBytes;
	}

	public void setFcBytes(final byte[] fcBytes)
	{
		this.fcBytes = fcBytes;
	}

	@Override
	public void addChildRecord(final int recordType, final int id,
			final ChildElement3 modObj)
	{
		switch (id)
		{
		// Only record type 28 is kept. Another type with id 1954 falls through into the 2085 case,
		// fails the same test and reaches the base class.
		case 1954:
		{
			if (recordType == 28)
			{
				addChildItem((ItemsElement) modObj);
				return;
			}
		}
		case 2085:
		{
			if (recordType == 28)
			{
				addChildNode((ValueElement17) modObj);
				return;
			}
		}
		default:
			super.addChildRecord(recordType, id, modObj);
		}
	}

	/**
	 * Creates the list on first use and appends in arrival order; duplicates are kept.
	 */
	public void addChildItem(final ItemsElement modObj)
	{
		if (this.itemElements == null)
		{
			this.itemElements = new java.util.ArrayList();
		}
		this.itemElements.add(modObj);
	}

	/**
	 * Does the same lazy creation and append as addChildItem, for the value list.
	 */
	public void addChildNode(final ValueElement17 modObj)
	{
		if (this.valueElements == null)
		{
			this.valueElements = new java.util.ArrayList();
		}
		this.valueElements.add(modObj);
	}

	public void setCode(final java.lang.String code)
	{
		this.code = code;
	}

	public void setVersion(final java.lang.String version)
	{
		this.version = version;
	}

	@Override
	public void startElement(final String uri, final String localName,
			final String qName, final Attributes attributes)
	{
		{
			// Each block calls its setter only when its attribute is present, so an absent
			// attribute leaves the field's earlier value as it was.
			final String val = attributes.getValue("b");
			if (val != null)
			{
				setFlagB(BooleanParser.valueOf(val));
			}
		}
		{
			final String val = attributes.getValue("bc");
			if (val != null)
			{
				setBcBytes(parseHexOrNull(val));
			}
		}
		{
			final String val = attributes.getValue("c");
			if (val != null)
			{
				setCode(val);
			}
		}
		{
			final String val = attributes.getValue("cp");
			if (val != null)
			{
				setCPos(getLong(val));
			}
		}
		{
			final String val = attributes.getValue("f");
			if (val != null)
			{
				setFlagF(BooleanParser.valueOf(val));
			}
		}
		{
			final String val = attributes.getValue("fc");
			if (val != null)
			{
				setFcBytes(parseHexOrNull(val));
			}
		}
		{
			final String val = attributes.getValue("i");
			if (val != null)
			{
				setFlagI(BooleanParser.valueOf(val));
			}
		}
		{
			final String val = attributes.getValue("in");
			if (val != null)
			{
				setInValue(getLong(val));
			}
		}
		{
			final String val = attributes.getValue("st");
			if (val != null)
			{
				setFlagSt(BooleanParser.valueOf(val));
			}
		}
		{
			final String val = attributes.getValue("u");
			if (val != null)
			{
				setFlagU(BooleanParser.valueOf(val));
			}
		}
		{
			final String val = attributes.getValue("un");
			if (val != null)
			{
				setFlagUn(BooleanParser.valueOf(val));
			}
		}
		{
			final String val = attributes.getValue("v");
			if (val != null)
			{
				setVersion(val);
			}
		}
		// The base class handles the element only after all fields here are set.
		super.startElement(uri, localName, qName, attributes);
	}

	public void setFlagF(final java.lang.Boolean flagF)
	{
		this.flagF = flagF;
	}

	public void setFlagU(final java.lang.Boolean flagU)
	{
		this.flagU = flagU;
	}

}
