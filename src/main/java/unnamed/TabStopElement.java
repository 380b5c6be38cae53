/*
 * Reads a tab stop's leader, position and alignment from namespaced WordprocessingML attributes of
 * an XML start tag, then passes the tag to the superclass. Each field is set only when its
 * attribute is present, so a missing one keeps its previous value. Attached children are only
 * forwarded.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TabStopElement extends XmlElement3 {
    public EmphasisMark2 leader;
    public Measure2 position;
    public TabAlignment3 alignment;

    public TabStopElement(int n, int context) {
        super(n, context);
    }

    @Override
    public void attachChild(int n, int n2, ChildElement3 comparable) {
        super.attachChild(n, n2, comparable);
    }

    public void setLeader(final EmphasisMark2 leader) {
        this.leader = leader;
    }

    public void setAlignment(final TabAlignment3 alignment) {
        this.alignment = alignment;
    }

    public void setPosition(final Measure2 position) {
        this.position = position;
    }

    @Override
    public void startElement(final String s, final String s2, final String s3, final Attributes attributes) {
        // The attribute is looked up by namespace URI and local name, so an unqualified attribute
        // of the same name is not matched.
        final String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "leader");
        if (value != null) {
            this.setLeader(EmphasisMark2.fromValue(value));
        }
        final String value2 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "pos");
        if (value2 != null) {
            // The position text is parsed into a Measure2 rather than kept as a string.
            this.setPosition(new Measure2(value2));
        }
        final String value3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (value3 != null) {
            // The "val" attribute carries the alignment and is converted through
            // TabAlignment3.fromString.
            this.setAlignment(TabAlignment3.fromString(value3));
        }
        super.startElement(s, s2, s3, attributes);
    }
}
