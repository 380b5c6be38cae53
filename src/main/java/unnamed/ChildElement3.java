/*
 * Callbacks for an element handler driven by SAX events. createChild builds a handler for a nested
 * element identified by integer namespace and local-name codes. dispatchChild passes a child to
 * its parent, and the implementations shown store it in typed fields or lists.
 */
package unnamed;

import org.xml.sax.Attributes;

/** Defines the callbacks used by an element handler
 * that receives SAX events and child elements.
 */

public interface ChildElement3
{

    public void setAttribute(String localName, String name);
    public void dispatchChild(int namespaceUri, int localName, ChildElement3 object);
    public ChildElement3 createChild(int namespaceUri, int localName);
    public void characters(char[] ch, int offset, int length);
    public void endElement(String uri, String localName, String name);
    public void finish();
    public boolean isFinished();
    public void startElement(
        String uri,
        String localName,
        String name,
        Attributes attributes
        );
}
