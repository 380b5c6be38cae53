/*
 * Reads the hRule and val attributes in the WordprocessingML main namespace when the element
 * starts, turning hRule into a SizeMode4 and val into a Measure2.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RowHeightAttrs extends XmlElement3
{
    public SizeMode4 heightRule;
    public Measure2 value;
    
    public RowHeightAttrs(final int n, final int n2) {
        super(n, n2);
    }
    
    /**
     * Adds no routing of its own; every child goes to the superclass.
     */
    @Override
    public void attach(final int n, final int n2, final ChildElement3 node) {
        super.attach(n, n2, node);
    }
    
    public void setHeightRule(final SizeMode4 heightRule) {
        this.heightRule = heightRule;
    }
    
    public void setValue(final Measure2 value) {
        this.value = value;
    }
    
    @Override
    public void startElement(final String s, final String s2, final String s3, final Attributes attributes) {
        final String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hRule");
        // A missing attribute leaves the field as it was, which is null on a fresh instance; both
        // fields are set before super.startElement runs.
        if (value != null) {
            this.setHeightRule(SizeMode4.fromValue(value));
        }
        final String value2 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (value2 != null) {
            this.setValue(new Measure2(value2));
        }
        super.startElement(s, s2, s3, attributes);
    }
}
