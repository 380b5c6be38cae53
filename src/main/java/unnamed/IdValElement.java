/*
 * Parser element that reads id and val from the WordprocessingML main namespace on its start tag,
 * storing id as a BigInteger via parseBigInteger and val as a Measure2, and then forwards the
 * event to XmlElement3.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class IdValElement extends XmlElement3
{
    public Measure2 valueType;
    public BigInteger idValue;
    
	public IdValElement(int ns, int type)
    {
        super(ns, type);
    }

    @Override
    public void setup(int ns, int type, ChildElement3 set)
    {
        super.setup(ns, type, set);
    }   

    public void setValueType(Measure2 val) {
		this.valueType = val;
	}

	public void setIdValue(BigInteger idValue2)
    {
    	this.idValue = idValue2;
    }
    
    @Override
    public void startElement(String ns, String lname, String raw, Attributes attrs)
    {
    	// The lookup is by namespace URI and local name, so an unqualified id is not matched; if
    	// the attribute is absent, idValue keeps its earlier value.
    	String s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
    	if (s!=null) {
    		setIdValue(parseBigInteger(s));
    	}

    	s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    	if (s!=null) {
    		// A new Measure2 is built for each val; if its constructor throws, the super call is
    		// not reached.
    		Measure2 u = new Measure2(s);
    		setValueType(u);
    	}
    	
        super.startElement(ns, lname, raw, attrs);
    }

    
    
}
