/*
 * Holds the attributes and one child of an XML element: positions, counts, flags, a pane corner,
 * an axis, a relationship id and an extension list. startElement copies attributes into public
 * boxed fields, and addChild keeps the extension list child. A null field means the attribute or
 * child was absent, since nothing here sets defaults.
 */
package unnamed;

import org.xml.sax.Attributes;

//--- CLASS DEFINITION --------------------------------------------------------

public class ChartDataElement extends ElementBase
{
	/**
	 * All fields are boxed so that null can mark an absent attribute, so callers must check for
	 * null before unboxing.
	 */
	public Long start;
	public Long max;
	public Long activeCol;
	public Long min;
	public Long activeRow;
	public Long click;
	public Long previousCol;
	public Long previousRow;
	public Boolean showHeader;
	public Long dimension;
	public String id;
	public Boolean label;
	public Boolean extendable;
	public Boolean data;
	public CornerPosition pane;
	public Long count;
	public PivotAxis axis;
	public PivotFieldAttributes extensionList;

	public ChartDataElement(int namespace, int name)
	{
		super(namespace, name);
	}

	/**
	 * Sets the value of the start property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setStart(Long value)
	{
		this.start = value;
	}

	/**
	 * Sets the value of the max property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setMax(Long value)
	{
		this.max = value;
	}

	/**
	 * Sets the value of the activeCol property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setActiveCol(Long value)
	{
		this.activeCol = value;
	}

	/**
	 * Sets the value of the min property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setMin(Long value)
	{
		this.min = value;
	}

	/**
	 * Sets the value of the activeRow property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setActiveRow(Long value)
	{
		this.activeRow = value;
	}

	/**
	 * Sets the value of the click property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setClick(Long value)
	{
		this.click = value;
	}

	/**
	 * Sets the value of the previousCol property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setPreviousCol(Long value)
	{
		this.previousCol = value;
	}

	/**
	 * Sets the value of the previousRow property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setPreviousRow(Long value)
	{
		this.previousRow = value;
	}

	@Override
	public void attachChild(int namespace, int name, ChildElement3 value)
	{
		// Only a child with namespace 28 and name 1424 is kept here, cast to PivotFieldAttributes.
		// The return means the base class never sees that child. Any other pair, including other
		// names in namespace 28, breaks out to super.addChild.
		switch (namespace)
		{
			case 28:
				switch (name)
				{
					case 1424:
						setExtensionList((PivotFieldAttributes) value);
						return;
				}
				break;
		}
		super.attachChild(namespace, name, value);
	}

	/**
	 * Sets the value of the count property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setCount(Long value)
	{
		this.count = value;
	}

	/**
	 * Sets the value of the axis property.
	 *
	 * @param value allowed object is {@link PivotAxis }
	 */
	public void setAxis(PivotAxis value)
	{
		this.axis = value;
	}

	/**
	 * Sets the value of the extensionList property.
	 *
	 * @param value allowed object is {@link PivotFieldAttributes }
	 */
	public void setExtensionList(PivotFieldAttributes value)
	{
		this.extensionList = value;
	}

	/**
	 * Sets the value of the pane property.
	 *
	 * @param value allowed object is {@link CornerPosition }
	 */
	public void setPane(CornerPosition value)
	{
		this.pane = value;
	}

	/**
	 * Sets the value of the data property.
	 *
	 * @param value allowed object is {@link Boolean }
	 */
	public void setData(Boolean value)
	{
		this.data = value;
	}

	/**
	 * Sets the value of the extendable property.
	 *
	 * @param value allowed object is {@link Boolean }
	 */
	public void setExtendable(Boolean value)
	{
		this.extendable = value;
	}

	/**
	 * Sets the value of the label property.
	 *
	 * @param value allowed object is {@link Boolean }
	 */
	public void setLabel(Boolean value)
	{
		this.label = value;
	}

	/**
	 * Sets the value of the showHeader property.
	 *
	 * @param value allowed object is {@link Boolean }
	 */
	public void setShowHeader(Boolean value)
	{
		this.showHeader = value;
	}

	/**
	 * Sets the value of the dimension property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setDimension(Long value)
	{
		this.dimension = value;
	}

	/**
	 * Sets the value of the id property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setId(String value)
	{
		this.id = value;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		// Each attribute is applied only when present. On an element carrying just activeRow="5",
		// only activeRow is set, through getLong, and the other sixteen attribute fields keep
		// their values, which are null on a fresh object. Every field is set before
		// super.startElement runs.
		String val;

		if ((val = attributes.getValue("activeCol")) != null) {
			setActiveCol(getLong(val));
		}

		if ((val = attributes.getValue("activeRow")) != null) {
			setActiveRow(getLong(val));
		}

		// Enum-valued attributes go through PivotAxis.fromValue and CornerPosition.fromString, and
		// booleans through BooleanParser.valueOf, so those methods decide which spellings are
		// accepted.
		if ((val = attributes.getValue("axis")) != null) {
			setAxis(PivotAxis.fromValue(val));
		}

		if ((val = attributes.getValue("click")) != null) {
			setClick(getLong(val));
		}

		if ((val = attributes.getValue("count")) != null) {
			setCount(getLong(val));
		}

		if ((val = attributes.getValue("data")) != null) {
			setData(BooleanParser.valueOf(val));
		}

		if ((val = attributes.getValue("dimension")) != null) {
			setDimension(getLong(val));
		}

		if ((val = attributes.getValue("extendable")) != null) {
			setExtendable(BooleanParser.valueOf(val));
		}

		// id is looked up by namespace URI and local name, so only an id in the relationships
		// namespace is taken; an unqualified id attribute is ignored.
		if ((val = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id")) != null) {
			setId(val);
		}

		if ((val = attributes.getValue("label")) != null) {
			setLabel(BooleanParser.valueOf(val));
		}

		if ((val = attributes.getValue("max")) != null) {
			setMax(getLong(val));
		}

		if ((val = attributes.getValue("min")) != null) {
			setMin(getLong(val));
		}

		if ((val = attributes.getValue("pane")) != null) {
			setPane(CornerPosition.fromString(val));
		}

		if ((val = attributes.getValue("previousCol")) != null) {
			setPreviousCol(getLong(val));
		}

		if ((val = attributes.getValue("previousRow")) != null) {
			setPreviousRow(getLong(val));
		}

		if ((val = attributes.getValue("showHeader")) != null) {
			setShowHeader(BooleanParser.valueOf(val));
		}

		if ((val = attributes.getValue("start")) != null) {
			setStart(getLong(val));
		}

		super.startElement(uri, localName, qName, attributes);
	}
}
