/*
 * Reads the optional guid and action attributes when an element starts and stores them in public
 * fields, then passes the element on to the superclass. Children attach exactly as in the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Stores the action and guid attributes of an element.
 */
public class ActionHandler extends XmlElement3 {
    public String guid;
    public ActionType2 action;

    /**
     * Creates a new handler for the given namespace and element ids.
     */
    public ActionHandler(int ns_uri, int localname) {
        super(ns_uri, localname);
    }

    @Override
    public void attachChild(int nsUri, int name, ChildElement3 child) {
        super.attachChild(nsUri, name, child);
    }

    public void setAction(ActionType2 action) {
        this.action = action;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Override
    public void startElement(String nsUri, String localName, String name, Attributes atts) {
        String guidAttr = atts.getValue("guid");

        // An absent attribute leaves the field as it was, so an earlier value survives. A present
        // action string is converted through ActionType2.fromValue.
        String actionStr = atts.getValue("action");
        if (actionStr != null) {
            setAction(ActionType2.fromValue(actionStr));
        }

        if (guidAttr != null) {
            setGuid(guidAttr);
        }

        // Runs after both fields are set, so superclass handling already sees them.
        super.startElement(nsUri, localName, name, atts);
    }
}
