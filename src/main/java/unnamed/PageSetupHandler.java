/*
 * Handles a page setup element: it reads the optional autoPageBreaks and fitToPage attributes into
 * Boolean fields and then lets the base class process the element. A missing attribute leaves its
 * field untouched, which is null unless it was set earlier.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PageSetupHandler extends XmlElement3 {
    public Boolean autoPageBreaks;
    public Boolean fitToPage;
    
    public PageSetupHandler(int namespace, int tag) {
        super(namespace, tag);
    }
    
    @Override
    public void attachChild(int namespace, int tag, ChildElement3 childEmitter) {
        super.attachChild(namespace, tag, childEmitter);
    }
    
    public void setFitToPage(Boolean fitToPage) {
        this.fitToPage = fitToPage;
    }
    
    public void setAutoPageBreaks(Boolean autoPageBreaks) {
        this.autoPageBreaks = autoPageBreaks;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // BooleanParser is only reached when the attribute is present, so an absent attribute does
        // not overwrite a value set through the setter.
        String value = attributes.getValue("autoPageBreaks");
        if(value != null)
            setAutoPageBreaks(BooleanParser.valueOf(value));
        value = attributes.getValue("fitToPage");
        if(value != null)
            setFitToPage(BooleanParser.valueOf(value));
        super.startElement(uri, localName, qName, attributes);
    }
}
