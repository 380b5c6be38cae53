/*
 * Holds a DDE link: the ddeService and ddeTopic attribute strings from the start tag, and the
 * namespace-28 child with local name 648 as ddeSource. Any other child is passed to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DdeElement extends XmlElement3 {
   
    public CellListElement ddeSource;
	public String ddeService;
    /**
     * ddeTopic
     */
    public String ddeTopic;

    public DdeElement(int xmlns, int localTagNameToCreate) {
        super(xmlns, localTagNameToCreate);
    }

    @Override
    public void attachChild(int xmlns, int localname, ChildElement3 node) {
    	// Only the exact pair (28, 648) is kept. A second such child replaces the first.
    	if (xmlns == 28) {
   			if (localname == 648) {
   				setDdeSource((CellListElement)node); 
   				return;
   			}
    	}
    	
    	super.attachChild(xmlns, localname, node);
    }

    public void setDdeSource(CellListElement p) {
        ddeSource = p;
    }

    public void setDdeService(String service)
    {
        ddeService = service;
    }

    public void setDdeTopic(String string)
    {
        ddeTopic = string;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String s;
        // Both attributes are read before the superclass processes the tag. A missing attribute
        // leaves its field unchanged.
        if ((s = attributes.getValue("ddeService")) != null)
            setDdeService(s);
        if ((s = attributes.getValue("ddeTopic")) != null)
            setDdeTopic(s);

        super.startElement(uri, localName, qName, attributes);
    }
}
