/*
 * Holds extension children and one enum-valued attribute. attachChild appends children with
 * namespace 30 and local name 1501 to a list created on first use. startElement reads the
 * namespaced ext attribute before passing the start event on to the parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ExtensionListElement extends XmlElement3 {
    public List extensions;
    public AccessMode extensionUri;
    
    public ExtensionListElement(int nsuri, int localName) {
        super(nsuri, localName);
    }
    
    @Override
    public void attachChild(int nsuri, int localName, ChildElement3 obj) {
        switch(nsuri) {
            case 30:
                switch(localName) {
                    case 1501:
                        addExtension((ReferenceElement6)obj);
                        return;
                }
                break;
        }        
        super.attachChild(nsuri, localName, obj);
    }
    
    public void setExtensionUri(AccessMode extensionUri) {
        this.extensionUri = extensionUri;
    }
    
    public void addExtension(ReferenceElement6 extension) {
        if(extensions == null) {
            extensions = new ArrayList();
        }
        extensions.add(extension);
    }
    
    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
        String value;

        // The attribute is looked up by namespace URI and local name. When it is absent,
        // extensionUri keeps its earlier value, which is null on a new element; otherwise the
        // string is converted through AccessMode.fromValue.
        value = attrs.getValue("urn:schemas-microsoft-com:vml", "ext");
        if(value != null) {
            setExtensionUri(AccessMode.fromValue(value));
        }
        
        super.startElement(namespaceUri, localName, qName, attrs);
    }
    
}
