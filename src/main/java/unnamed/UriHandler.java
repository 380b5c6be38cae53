/*
 * Records the element's "uri" attribute and keeps whichever child element was attached most
 * recently, of any namespace or tag, as its content. Children are never handed to the base class's
 * attachChild.
 */
package unnamed;

import org.xml.sax.Attributes;

public class UriHandler extends XmlElement3 {
    public Object content;
    public String uri;
    
    public UriHandler(int namespace, int tag) {
        super(namespace, tag);
    }
    
    @Override
    public void attachChild(int namespace, int tag, ChildElement3 childEmitter) {
        // Each attached child replaces the previous content, so only the last child remains.
        setContent(childEmitter);
    }
    
    public void setContent(Object object) {
        content = object;
    }
    
    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("uri");
        if (value != null)
            setUri(value);
        super.startElement(namespaceUri, localName, qName, attributes);
    }
    
    public void setUri(String string) {
        uri = string;
    }
}
