/*
 * Base of the directory-XML element handlers: a handler reads one element (its attributes, then
 * its text), passes the SAX events of each child element that it registered to that child's
 * handler, skips other child elements, and hands its result to its parent (setObject), which gets
 * it through handleChild under the element's name. A root handler goes to a SAX parser as it is.
 */
package unnamed;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class DirectoryXmlHandler extends DefaultHandler {
    private final String name;
    private final DirectoryXmlHandler parent;
    private final HashMap children = new HashMap();
    private DirectoryXmlHandler active;
    private StringBuffer text;
    private int skipped;

    DirectoryXmlHandler(String name, DirectoryXmlHandler parent) {
        this.name = name;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    /** The element's text read so far. */
    public String getValue() {
        return text.toString();
    }

    /** The handler that takes this element's values: its parent. */
    DirectoryXmlHandler currentContext() {
        return parent;
    }

    void put(String childName, Object value) {
        handleChild(childName, value);
    }

    protected void setObject(Object value) {
        if (parent != null) {
            parent.handleChild(name, value);
        }
    }

    /** Child elements of the handler's name go to it from now on. */
    protected void addChildHandler(DirectoryXmlHandler handler) {
        children.put(handler.name, handler);
    }

    protected void readAttributes(Attributes attrs) throws SAXException {
    }

    /** Called at each start of the element, after readAttributes. */
    protected void registerChildHandlers() {
    }

    protected void handleChild(String childName, Object value) {
    }

    protected void endElement() {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) throws SAXException {
        if (active != null) {
            active.startElement(uri, localName, qName, attrs);
        } else if (text == null) {
            text = new StringBuffer();
            readAttributes(attrs);
            registerChildHandlers();
        } else if (skipped == 0 && children.containsKey(qName)) {
            active = (DirectoryXmlHandler) children.get(qName);
            active.startElement(uri, localName, qName, attrs);
        } else {
            skipped++;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (active != null) {
            active.characters(ch, start, length);
        } else if (text != null && skipped == 0) {
            text.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (active != null) {
            active.endElement(uri, localName, qName);
            if (active.text == null) {
                active = null;
            }
        } else if (skipped > 0) {
            skipped--;
        } else {
            endElement();
            text = null;
        }
    }
}
