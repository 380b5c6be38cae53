/*
 * Reads one date-group element's attributes: a grouping unit plus year, month, day, hour, minute
 * and second, each stored only when present. No children are kept here; each one passes straight
 * to the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DateGroupItem extends XmlElement3
{
	public DateGroupItem(int pNamespace, int pType)
	{
		super(pNamespace, pType);
	}
	/**
	 * year is a primitive int, so an absent attribute leaves 0, while the other date parts stay
	 * null.
	 */
	public int year;
	public void setYear(int pAttributeValue)
	{
		this.year = pAttributeValue;
	}
	public Integer month;
	public void setMonth(Integer pAttributeValue)
	{
		this.month = pAttributeValue;
	}
	public Integer day;
	public void setDay(Integer pAttributeValue)
	{
		this.day = pAttributeValue;
	}
	public Integer hour;
	public void setHour(Integer pAttributeValue)
	{
		this.hour = pAttributeValue;
	}
	public Integer minute;
	public void setMinute(Integer pAttributeValue)
	{
		this.minute = pAttributeValue;
	}
	public Integer second;
	public void setSecond(Integer pAttributeValue)
	{
		this.second = pAttributeValue;
	}
	@Override
	public void attachChild(int pNS, int pType, ChildElement3 pElt)
	{
		super.attachChild(pNS, pType, pElt);
	}
	public DateUnit dateTimeGrouping;
	public void setDateTimeGrouping(DateUnit pAttributeValue)
	{
		this.dateTimeGrouping = pAttributeValue;
	}
	@Override
	public void startElement(String pUri, String pLocalName, String pName, Attributes pAtts)
	{
		String strWork = pAtts.getValue("dateTimeGrouping");
		if(strWork!=null)
			this.setDateTimeGrouping(DateUnit.fromValue(strWork));
		strWork = pAtts.getValue("day");
		if(strWork!=null)
			this.setDay(getInteger(strWork));
		strWork = pAtts.getValue("hour");
		if(strWork!=null)
			this.setHour(getInteger(strWork));
		strWork = pAtts.getValue("minute");
		if(strWork!=null)
			this.setMinute(getInteger(strWork));
		strWork = pAtts.getValue("month");
		if(strWork!=null)
			this.setMonth(getInteger(strWork));
		strWork = pAtts.getValue("second");
		if(strWork!=null)
			this.setSecond(getInteger(strWork));
		strWork = pAtts.getValue("year");
		// Unlike the other numbers, year goes through Integer.parseInt. Non-numeric text throws
		// NumberFormatException out of this method, and the parent's startElement is skipped.
		if(strWork!=null)
			this.setYear(Integer.parseInt(strWork));
		super.startElement(pUri, pLocalName, pName, pAtts);
	}
}
