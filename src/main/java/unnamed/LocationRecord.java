/*
 * Holds integer lat, lon and rev values of an element: startElement parses whichever of the three
 * attributes are present, so absent ones keep earlier values, and then passes the event on to the
 * base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LocationRecord extends ElementBase 
{

	public LocationRecord (int a, int b)
	{
		super (a, b);
	}
	@Override
	public void attachChild(int ns, int type, ChildElement3 data)
	{
		super.attachChild(ns, type, data);
	}

	public int lat;
	public int lon;
	public int rev;
	
	public void setLat (int lat)
	{
		this.lat = lat;
	}

	public void setLon (int lon)
	{
		this.lon = lon;
	}

	public void setRev (int rev)
	{
		this.rev = rev;
	}
	
	@Override
	public void startElement (String uri, String localName, String name, Attributes atts)
	{
		String lat = atts.getValue ("lat");
	
		// Integer.parseInt throws NumberFormatException for text such as "1.5", and the base
		// startElement then never runs.
		if (lat != null)
			setLat (Integer.parseInt (lat));
		
		String lon = atts.getValue ("lon");
		
		if (lon != null)
			setLon (Integer.parseInt (lon));

		String rev = atts.getValue ("rev");
		
		if (rev != null)
			setRev (Integer.parseInt (rev));
		
		super.startElement (uri, localName, name, atts);
	}
}
