/*
 * Reads an optional restart attribute from an XML element; children are passed unchanged to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RecoverySettings extends ElementBase {

    public RecoverySettings(int nsIndex, int lname) {
        super(nsIndex, lname);
    }

    @Override
    public void attachChild(int nsIndex, int lname, ChildElement3 child) {
        super.attachChild(nsIndex, lname, child);
    }

    public Long restart;


    public void setRestart(Long restart) {
        this.restart = restart;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        String val;

        // restart stays null when the attribute is absent and is set before the base startElement
        // runs.
        val = attrs.getValue("restart");
        if (val != null)
            setRestart(getLong(val));

        super.startElement(uri, localName, name, attrs);
    }
}
