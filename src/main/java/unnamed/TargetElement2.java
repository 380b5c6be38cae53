/*
 * Keeps the target attribute read from the WordprocessingML main namespace on its start tag, then
 * lets the Frame superclass handle the tag; dispatchRecord only delegates. A target attribute in
 * any other namespace is not read, which leaves target null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TargetElement2 extends Frame {
    public String target;

    public TargetElement2(int ns, int tag) {
        super(ns, tag);
    }

    @Override
    public void dispatchRecord(int ns, int tag, ChildElement3 child) {
        super.dispatchRecord(ns, tag, child);
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public void startElement(String nsUri, String localName, String qName,
                             Attributes atts) {
        String value = atts.getValue(
                "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                "target");
        if (value != null) {
            setTarget(value);
        }
        super.startElement(nsUri, localName, qName, atts);
    }
}
