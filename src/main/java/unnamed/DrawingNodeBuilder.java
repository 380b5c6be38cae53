/*
 * Builds the XmlNode tree of a run's drawing (element id 400) while a template is read: each
 * element becomes a node under the one that is open, its text the node's data, and the namespaces
 * declared on it the node's properties (URI to prefix), so the drawing can be written back as read.
 */
package unnamed;

import java.util.HashMap;
import java.util.Stack;
import java.util.Vector;

import org.xml.sax.Attributes;

class DrawingNodeBuilder implements XmlHandler {
    /** The top-level nodes, in document order. */
    Vector elements = new Vector();
    private final Stack open = new Stack();
    private HashMap pending;

    @Override
    public void startElement(int id, String uri, String localName, Attributes attributes) {
        XmlNode parent = open.isEmpty() ? null : (XmlNode) open.peek();
        XmlNode node = new XmlNode(parent, uri, localName, AttributeParser.parseAttributes(attributes));
        node.properties = pending;
        pending = null;
        if (parent != null) {
            parent.appendChild(node);
        } else {
            elements.add(node);
        }
        open.push(node);
    }

    @Override
    public void endElement(int id, String uri, String localName) {
        if (!open.isEmpty()) {
            open.pop();
        }
    }

    @Override
    public void characters(char[] chars, int start, int length) {
        if (!open.isEmpty()) {
            XmlNode node = (XmlNode) open.peek();
            String text = new String(chars, start, length);
            node.data = node.data instanceof String ? (String) node.data + text : text;
        }
    }

    /**
     * A namespace declared on the element that starts next.
     */
    @Override
    public void handleProperty(String prefix, String uri) {
        if (pending == null) {
            pending = new HashMap();
        }
        pending.put(uri, prefix);
    }
}
