/*
 * Reads the optional dir and orient attributes of an element into the public direction and
 * orientation fields, converting each through its enum's fromValue, and then passes the element on
 * to the superclass for its normal handling.
 */
package unnamed;

import org.xml.sax.Attributes;

/** Reads the dir and orient attributes of an element. */
public class DirectionOrientHandler extends XmlElement3
{
	public DirectionOrientHandler(int id, int offset)
	{
		super(id, offset);
	}
	
	@Override
	public void attachChild(int id, int parentIndex, ChildElement3 child)
	{
		super.attachChild(id, parentIndex, child);
	}
	public void setDirection(Direction3 value)
	{
		this.direction = value;
	}
	public void setOrientation(Orientation value)
	{
		this.orientation = value;
	}
	@Override
	public void startElement(
		java.lang.String uri,
        java.lang.String localName,
        java.lang.String qName,
        Attributes attributes)
        
    {
		// An absent attribute leaves its field unchanged, so fromValue is only called on a value
		// that is present.
		String direction = attributes.getValue("dir");
		if (direction != null)
		{
			setDirection(Direction3.fromValue(direction));
		}
		String orientation = attributes.getValue("orient");
		if (orientation != null)
		{
			setOrientation(Orientation.fromValue(orientation));
		}

		// Runs after both fields are stored, so they are already set when the superclass handles
		// the element.
		super.startElement(uri, localName, qName, attributes);
	}
	//-------------------------------------------------------------------------
	// attributes
	public Direction3 direction;
	public Orientation orientation;
}
