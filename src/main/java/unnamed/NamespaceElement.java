/*
 * XML element that records three attributes from the WordprocessingML namespace (name,
 * namespaceuri and url) as strings. It then lets XmlElement3 process the start event, and all
 * children go to the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamespaceElement extends XmlElement3 {
    public String name;

    
    public String url;

    
    public String namespaceUri;

    public NamespaceElement(int i, int i1) {
        super(i, i1);
    }

    @Override
    public void attachChild(int i, int i1, ChildElement3 child) {
        super.attachChild(i, i1, child);
    }

    
    public void setNamespaceUri(String s) {
        namespaceUri = s;
    }

    
    public void setName(String s) {
        name = s;
    }

    
    public void setUrl(String s) {
        url = s;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        // Each lookup uses the namespace URI plus the local name, so an attribute without that
        // namespace is ignored and its field stays null.
        String s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
        if (s3 != null)
            setName(s3);
        // The attribute's local name is all lowercase, while the field and setter use camel case.
        String s4 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "namespaceuri");
        if (s4 != null)
            setNamespaceUri(s4);
        String s5 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "url");
        if (s5 != null)
            setUrl(s5);
        super.startElement(s, s1, s2, attributes);
    }

}
