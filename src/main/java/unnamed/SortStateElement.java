package unnamed;

import org.xml.sax.Attributes;

/**
 * Sort condition element.
 */
public class SortStateElement extends XmlElement3 {
    public String reference;
    public Boolean descending;
    public ConditionalFormatValueType sortBy;
    public String customList;
    public Long dxfId;
    public Long iconId;
    public String iconSet;

	public SortStateElement(int occurrence, int depthLevel)
	{
		super(occurrence, depthLevel);
	}

    /**
     * Range Reference
     *
     * @param value  the value for the reference property
     */
	public void setReference(String value)
	{
		reference = value;
	}

	@Override
	public void attachChild(int occurrence, int depthLevel, ChildElement3 child)
	{
		super.attachChild(occurrence, depthLevel, child);
	}

    /**
     * Should sort be in descending order.
     *
     * @param value  the value for the descending property
     */
	public void setDescending(Boolean value)
	{
		descending = value;
	}

    /**
     * Type of sort; alpha, value, etc.
     *
     * @param value  the value for the sortBy property
     */
	public void setSortBy(ConditionalFormatValueType value)
	{
		sortBy = value;
	}

    /**
     * Name of custom sort list to use.
     *
     * @param value  the value for the customList property
     */
	public void setCustomList(String value)
	{
		customList = value;
	}

    /**
     * Differential formatting ID to use.
     *
     * @param value  the value for the dxfId property
     */
	public void setDxfId(Long value)
	{
		dxfId = value;
	}

    /**
     * Icon id for specified icon set.
     *
     * @param value  the value for the iconId property
     */
	public void setIconId(Long value)
	{
		iconId = value;
	}

    /**
     * Set of icons to use.
     *
     * @param value  the value for the iconSet property
     */
	public void setIconSet(String value)
	{
		iconSet = value;
	}

	@Override
	public void startElement(String arg0, String arg1, String arg2, Attributes arg3)
	{

		// Only attributes present on the element are applied, so absent ones keep their previous
		// values.
		String u = arg3.getValue("customList");
		if(u!=null)
			setCustomList(u);
		u = arg3.getValue("descending");
		if(u!=null)
			setDescending( BooleanParser.valueOf( u ) );
		u = arg3.getValue("dxfId");
		if(u!=null)
			setDxfId(getLong( u ));

		u = arg3.getValue("iconId");
		if(u!=null)
			setIconId(getLong( u ));

		u = arg3.getValue("iconSet");
		if(u!=null)
			setIconSet(u);

		// The XML attribute is named ref while the field is reference.
		u = arg3.getValue("ref");
		if(u!=null)
			setReference(u);

		u = arg3.getValue("sortBy");
		// Parsed with ConditionalFormatValueType.fromString.
		if(u!=null)
			setSortBy(ConditionalFormatValueType.fromString(u));

		// Attributes are read before the base class handles the element.
		super.startElement(arg0, arg1, arg2, arg3);
	}

	


}
