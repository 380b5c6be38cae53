/*
 * At each element start, stores the value of attribute v from the Office namespace in ns as
 * officeVersion, then hands the event to the inherited startElement.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OfficeVersionReader extends ElementBase {

    public String officeVersion;

    public OfficeVersionReader(int namespace, int element) {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child) {
        super.attachChild(namespace, element, child);
    }

    public void setOfficeVersion(String o) {
        officeVersion = o;
    }

    @Override
    public void startElement(String namespace, String name, String tag, Attributes atts) {
        String ns = "urn:schemas-microsoft-com:office:office";
        String val = atts.getValue(ns, "v");
        // An absent attribute leaves any earlier value in place rather than clearing it.
        if (val != null) {
            setOfficeVersion(val);
        }
        super.startElement(namespace, name, tag, atts);
    }
}
