package unnamed;

import org.xml.sax.Attributes;

/**
 * An {@link AlignmentElement} holds an alignment value read from its "val" attribute.
 */
public class AlignmentElement extends ElementBase {
    /**
     * Constructs an {@link AlignmentElement} object.
     */
    public AlignmentElement(int level, int id) {
        super(level, id);
    }

    @Override
    public void attachChild(int tableID, int tokenID, ChildElement3 child) {
        super.attachChild(tableID, tokenID, child);
    }

    public AlignmentType alignment;

    public void setAlignment(AlignmentType value) {
        this.alignment = value;
    }

    /**
     * Caches any attributes local to this object, and then forwards the XML element for parsing by the superclass.
     */
    @Override
    public void startElement(String uri, String local, String qname, Attributes attributes) {
        // Only a "val" qualified by this namespace is read. An unqualified "val" attribute is
        // ignored.
        String uri2 = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
        {
            String val = attributes.getValue(uri2, "val");
            if (val != null) {
                setAlignment(AlignmentType.fromValue(val));
            }
        }
        // Attributes are cached here before the superclass sees the element.
        super.startElement(uri, local, qname, attributes);
    }
}
