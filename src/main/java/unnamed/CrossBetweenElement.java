/*
 * Parser element that, on its start tag, reads the unqualified val attribute, stores the matching
 * CrossBetween constant, and then passes the event on to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CrossBetweenElement extends XmlElement3
{
    public CrossBetween crossBetween;
    
	public CrossBetweenElement(int ns, int type)
    {
        super(ns, type);
    }

    @Override
    public void setup(int ns, int type, ChildElement3 set)
    {
        super.setup(ns, type, set);
    }   

    public void setCrossBetween(CrossBetween crossBetween2) 
	{
		this.crossBetween = crossBetween2;
	}

	@Override
	public void startElement(String ns, String lname, String raw, Attributes attrs)
    {
    	// Without val the field keeps its earlier value; an unknown value throws from fromValue
    	// and the super call is skipped.
    	String s = attrs.getValue("val");
    	if (s!=null) {
    		CrossBetween e = CrossBetween.fromValue(s);
    		setCrossBetween(e);
    	}
    	
        super.startElement(ns, lname, raw, attrs);
    }

    
    
}
