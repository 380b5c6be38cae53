/*
 * One attribute of an XmlNode: namespace URI, local name and value; parseAttributes copies the
 * attributes of a SAX start tag in their order.
 */
package unnamed;

import java.util.Vector;

import org.xml.sax.Attributes;

public class AttributeParser {
    public String namespaceUri;
    public String name;
    public String value;

    public AttributeParser(String namespaceUri, String name, String value) {
        this.namespaceUri = namespaceUri;
        this.name = name;
        this.value = value;
    }

    public static Vector parseAttributes(Attributes attributes) {
        Vector result = new Vector();
        if (attributes != null) {
            for (int i = 0; i < attributes.getLength(); i++) {
                String name = attributes.getLocalName(i);
                if (name == null || name.length() == 0) {
                    name = attributes.getQName(i);
                }
                String uri = attributes.getURI(i);
                result.add(new AttributeParser(uri != null && uri.length() > 0 ? uri : null, name, attributes.getValue(i)));
            }
        }
        return result;
    }
}
