/*
 * Element that captures three unqualified attributes, name, namespaceUri and url, when it starts,
 * then lets the base class handle the rest.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ExternalReference extends ElementBase {

    public String namespaceUri;
    public String name;
    public String url;

    public ExternalReference(int parentDepth, int elementDepth) {
        super(parentDepth, elementDepth);
    }

    public void setNamespaceUri(String namespaceUri) {
        this.namespaceUri = namespaceUri;
    }

    @Override
    public void attachChild(int parentDepth, int elementDepth, ChildElement3 child) {
        super.attachChild(parentDepth, elementDepth, child);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each attribute is set only when present, so a missing one leaves the field as it was,
        // null on a new instance.
        String tmpvalue_name = attributes.getValue("name");
        if (tmpvalue_name != null) {
            setName(tmpvalue_name);
        }

        String tmpvalue_namespaceUri = attributes.getValue("namespaceUri");
        if (tmpvalue_namespaceUri != null) {
            setNamespaceUri(tmpvalue_namespaceUri);
        }

        String tmpvalue_url = attributes.getValue("url");
        if (tmpvalue_url != null) {
            setUrl(tmpvalue_url);
        }

        // The base handler runs after the fields are set.
        super.startElement(uri, localName, qName, attributes);
    }

}
