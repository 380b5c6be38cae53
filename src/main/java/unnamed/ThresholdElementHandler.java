package unnamed;

import org.xml.sax.Attributes;

/**
 * The ThresholdElementHandler class is the SAX parse handler for 
 * a threshold.  This class derives from the XmlElement3 class, and 
 * holds the threshold setting of the element.
 */
public class ThresholdElementHandler extends XmlElement3 {

    /*
     * The threshold string.
     */
    public String threshold;

    public ThresholdElementHandler(int dci, int csi) {
        super(dci, csi);
    }

    @Override
    public void initialize(int first, int second, ChildElement3 instr) {
        super.initialize(first, second, instr);
    }

    public void setThreshold(String value) {
        threshold = value;
    }

    /**
     * Reads the thresh attribute, then lets the superclass handle
     * the element.
     */
    @Override
    public void startElement(String uri, String localName, 
        String qName, Attributes attributes) {

        // A missing thresh attribute leaves threshold unchanged.
        String temp = attributes.getValue("thresh");

        if(temp!=null) {
            setThreshold(temp);
        }

        // The threshold is set before the superclass handles the element.
        super.startElement(uri, localName, qName, attributes);

    }
}
