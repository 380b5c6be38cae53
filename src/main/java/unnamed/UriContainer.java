/*
 * Keeps an element's uri attribute and collects every attached child, whatever its namespace or
 * id, into one list in the order the children arrive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class UriContainer extends ElementBase {
    public String uri;
    public List children;
    
    public UriContainer(int id, int ns) {
        super(id, ns);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 element) {
        // Never calls ElementBase.attachChild, so the base class receives none of the children.
        addEntry(element);
    }

    public void addEntry(Object object) {
        // The list is created on first use, so null means no children were attached.
        if (children == null)
            children = new ArrayList();
        children.add(object);
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) {
        String uriAttr = attributes.getValue("uri");
        if (uriAttr != null)
            setUri(uriAttr);

        super.startElement(uri, localName, name, attributes);
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
