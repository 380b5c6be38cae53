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

    public default void setAttribute(String localName, String name) {
    }

    /*
     * The element classes come from several versions of the program, which name the callback
     * that takes a finished child differently. The parser calls attachChild; each name hands the
     * child on to the next, so a class gets it under whichever name it overrides, and a class
     * that passes it to super sends it on down the line. The last one reports it as dropped.
     */
    public default void attachChild(int namespaceUri, int localName, ChildElement3 object) {
        dispatchChild(namespaceUri, localName, object);
    }

    public default void dispatchChild(int namespaceUri, int localName, ChildElement3 object) {
        addChild(namespaceUri, localName, object);
    }

    public default void addChild(int namespaceUri, int localName, ChildElement3 object) {
        handleChild(namespaceUri, localName, object);
    }

    public default void handleChild(int namespaceUri, int localName, ChildElement3 object) {
        onChildElement(namespaceUri, localName, object);
    }

    public default void onChildElement(int namespaceUri, int localName, ChildElement3 object) {
        addChildElement(namespaceUri, localName, object);
    }

    public default void addChildElement(int namespaceUri, int localName, ChildElement3 object) {
        setChild(namespaceUri, localName, object);
    }

    public default void setChild(int namespaceUri, int localName, ChildElement3 object) {
        readChild(namespaceUri, localName, object);
    }

    public default void readChild(int namespaceUri, int localName, ChildElement3 object) {
        handleChildElement(namespaceUri, localName, object);
    }

    public default void handleChildElement(int namespaceUri, int localName, ChildElement3 object) {
        addElement(namespaceUri, localName, object);
    }

    public default void addElement(int namespaceUri, int localName, ChildElement3 object) {
        handleRecord(namespaceUri, localName, object);
    }

    public default void handleRecord(int namespaceUri, int localName, ChildElement3 object) {
        attach(namespaceUri, localName, object);
    }

    public default void attach(int namespaceUri, int localName, ChildElement3 object) {
        System.err.println("Error: failed to attach <" + NameUtil.getName(localName) + "> elementId=" + localName + " to parent");
    }

    public ChildElement3 createChild(int namespaceUri, int localName);
    public void characters(char[] ch, int offset, int length);
    public void endElement(String uri, String localName, String name);
    public void finish();
    public boolean isFinished();

    public default void markFinished() {
        finish();
    }

    public default void setDone() {
        finish();
    }

    public default boolean isDone() {
        return isFinished();
    }

    public default void processingInstruction(String target, String data) {
    }

    public default void startPrefixMapping(String prefix, String uri) {
    }
    public void startElement(
        String uri,
        String localName,
        String name,
        Attributes attributes
        );
}
