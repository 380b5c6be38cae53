/*
 * Holds the namespaced "val" attribute of a start tag as a MailMergeTarget value, resolved through
 * MailMergeTarget.fromValue. Children are handled entirely by ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class Justification extends ElementBase {

    public MailMergeTarget target;

    public Justification(final int version, final int id) {
        super(version, id);
    }

    @Override
    public void attachChild(final int version, final int id, final ChildElement3 e) {
        super.attachChild(version, id, e);
    }

    public void setTarget(final MailMergeTarget target) {
        this.target = target;
    }

    @Override
    public void startElement(final String uri, final String localName,
                             final String qName, final Attributes attributes) {
        // Only the namespaced "val" is looked up, so an unqualified val attribute is ignored.
        // Conversion happens before ElementBase sees the tag.
        String val = attributes.getValue(
                "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (val != null) {
            setTarget(MailMergeTarget.fromValue(val));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
