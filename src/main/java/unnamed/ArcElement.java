/*
 * Reads arc attributes hR, stAng, swAng and wR from a SAX start tag and then lets the superclass
 * process the tag. The angles are stored as given, and the radius strings are split into lists
 * that are created on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ArcElement extends ParsedElement {
	public List hRadii;
	public String startAngle;
	public String sweepAngle;
	public List wRadii;

	public ArcElement(int uri, int tag) {
		super(uri, tag);
	}

	@Override
	public void attachChild(int uri, int tag, ChildElement3 child) {
		super.attachChild(uri, tag, child);
	}
	
	/**
	 * The list stays null until the first radius is added, and later calls append rather than
	 * replace.
	 */
	public void addHRadius(String hRadius) {
        if (hRadii == null) {
            hRadii = new ArrayList();
        }
        hRadii.add(hRadius);
    }

	public void setHRadii(String hRadII)
    {
        // Splits on runs of commas and whitespace, so "10, 20  30" gives 10, 20 and 30. A leading
        // separator, as in ", 5", gives an empty first item; trailing separators give none.
        String[] hRadItems = hRadII.split("([,]|\\s)+");
        for (int i=0; i<hRadItems.length; i++) {
        	addHRadius(hRadItems[i]);
        }
    }

	public void setStartAngle(String stAng) {
	        this.startAngle = stAng;
	    }
	 
	public void setSweepAngle(String swA)
    {
        sweepAngle = swA;
    }
	
	public void addWRadius(String wRadius) {
        if (wRadii == null) {
            wRadii = new ArrayList();
        }
        wRadii.add(wRadius);
    }
   
	public void setWRadii(String wRadII)
    {
        String[] wRadItems = wRadII.split("([,]|\\s)+");
        for (int i=0; i<wRadItems.length; i++) {
        	addWRadius(wRadItems[i]);
        }
    }
	
	/**
	 * An attribute that is absent leaves its field unchanged.
	 */
	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes)
    {
        String val = attributes.getValue("hR");
        if (val != null)
            setHRadii(val);
        val = attributes.getValue("stAng");
        if (val != null)
            setStartAngle(val);
        val = attributes.getValue("swAng");
        if (val != null)
            setSweepAngle(val);
        val = attributes.getValue("wR");
        if (val != null)
            setWRadii(val);
        
        // The superclass is called only after this element's own attributes are stored.
        super.startElement(uri, localName, name, attributes);
    }
}
