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
        process(namespaceUri, localName, object);
    }

    public default void process(int namespaceUri, int localName, ChildElement3 object) {
        endSubElement(namespaceUri, localName, object);
    }

    public default void endSubElement(int namespaceUri, int localName, ChildElement3 object) {
        addChildForTag(namespaceUri, localName, object);
    }

    public default void addChildForTag(int namespaceUri, int localName, ChildElement3 object) {
        readTag(namespaceUri, localName, object);
    }

    public default void readTag(int namespaceUri, int localName, ChildElement3 object) {
        processRange(namespaceUri, localName, object);
    }

    public default void processRange(int namespaceUri, int localName, ChildElement3 object) {
        dispatchRecord(namespaceUri, localName, object);
    }

    public default void dispatchRecord(int namespaceUri, int localName, ChildElement3 object) {
        parseChild(namespaceUri, localName, object);
    }

    public default void parseChild(int namespaceUri, int localName, ChildElement3 object) {
        onRecord(namespaceUri, localName, object);
    }

    public default void onRecord(int namespaceUri, int localName, ChildElement3 object) {
        visitChild(namespaceUri, localName, object);
    }

    public default void visitChild(int namespaceUri, int localName, ChildElement3 object) {
        applyChildForTag(namespaceUri, localName, object);
    }

    public default void applyChildForTag(int namespaceUri, int localName, ChildElement3 object) {
        applyChild(namespaceUri, localName, object);
    }

    public default void applyChild(int namespaceUri, int localName, ChildElement3 object) {
        addChildRecord(namespaceUri, localName, object);
    }

    public default void addChildRecord(int namespaceUri, int localName, ChildElement3 object) {
        setup(namespaceUri, localName, object);
    }

    public default void setup(int namespaceUri, int localName, ChildElement3 object) {
        setByTag(namespaceUri, localName, object);
    }

    public default void setByTag(int namespaceUri, int localName, ChildElement3 object) {
        processChild(namespaceUri, localName, object);
    }

    public default void processChild(int namespaceUri, int localName, ChildElement3 object) {
        initialize(namespaceUri, localName, object);
    }

    public default void initialize(int namespaceUri, int localName, ChildElement3 object) {
        init(namespaceUri, localName, object);
    }

    public default void init(int namespaceUri, int localName, ChildElement3 object) {
        handleMessage(namespaceUri, localName, object);
    }

    public default void handleMessage(int namespaceUri, int localName, ChildElement3 object) {
        handleElement(namespaceUri, localName, object);
    }

    public default void handleElement(int namespaceUri, int localName, ChildElement3 object) {
        dispatch(namespaceUri, localName, object);
    }

    public default void dispatch(int namespaceUri, int localName, ChildElement3 object) {
        bindChild(namespaceUri, localName, object);
    }

    public default void bindChild(int namespaceUri, int localName, ChildElement3 object) {
        assignChild(namespaceUri, localName, object);
    }

    public default void assignChild(int namespaceUri, int localName, ChildElement3 object) {
        processElement(namespaceUri, localName, object);
    }

    public default void processElement(int namespaceUri, int localName, ChildElement3 object) {
        applyProperty(namespaceUri, localName, object);
    }

    public default void applyProperty(int namespaceUri, int localName, ChildElement3 object) {
        acceptChild(namespaceUri, localName, object);
    }

    public default void acceptChild(int namespaceUri, int localName, ChildElement3 object) {
        apply(namespaceUri, localName, object);
    }

    public default void apply(int namespaceUri, int localName, ChildElement3 object) {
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
