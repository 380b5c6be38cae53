/*
 * Reads five WordprocessingML attributes of an element into typed fields when the element starts.
 * OptionalBoolean wraps the raw string, BracketStyle.fromString converts the bracket style, and
 * the inherited parseBigInteger turns id into a BigInteger. Children get no handling of their own,
 * and any attribute that is absent leaves its field null.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class ListItemNode
        extends XmlElement3 {
    /**
     * Comes from the namespaced w:id attribute. BigInteger keeps values beyond the range of long.
     */
    public BigInteger numericId;
    public OptionalBoolean combine;
    public OptionalBoolean vertCompress;
    public OptionalBoolean vert;
    public BracketStyle combineBrackets;

    public ListItemNode(final int namespace, final int id) {
        super(namespace, id);
    }

    public void setCombine(final OptionalBoolean combine) {
        this.combine = combine;
    }

    public void setVert(final OptionalBoolean vert) {
        this.vert = vert;
    }

    public void setVertCompress(final OptionalBoolean vertCompress) {
        this.vertCompress = vertCompress;
    }

    /**
     * Adds nothing and only delegates, so every child is handled by XmlElement3.
     */
    @Override
    public void attachChild(final int child_namespace, final int child_id, final ChildElement3 element) {
        super.attachChild(child_namespace, child_id, element);
    }

    public void setCombineBrackets(final BracketStyle combineBrackets) {
        this.combineBrackets = combineBrackets;
    }

    public void setNumericId(BigInteger numericId) {
        this.numericId = numericId;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes atts) {
        // This uses the two-argument SAX lookup, so an attribute matches only with the main
        // WordprocessingML namespace URI and this local name. The same name without a namespace is
        // ignored.
        final String attr_combine = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "combine");
        if (attr_combine != null) {
            // The raw string is wrapped as it is. How values like on, true or 1 are read is left
            // to OptionalBoolean.
            this.setCombine(new OptionalBoolean(attr_combine));
        }
        final String attr_combineBrackets = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                "combineBrackets");
        if (attr_combineBrackets != null) {
            this.setCombineBrackets(BracketStyle.fromString(attr_combineBrackets));
        }
        final String attr_id = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
        if (attr_id != null) {
            // parseBigInteger is inherited, so how a malformed id is treated depends on the base
            // class.
            this.setNumericId(this.parseBigInteger(attr_id));
        }
        final String attr_vert = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vert");
        if (attr_vert != null) {
            this.setVert(new OptionalBoolean(attr_vert));
        }
        final String attr_vertCompress = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                "vertCompress");
        if (attr_vertCompress != null) {
            this.setVertCompress(new OptionalBoolean(attr_vertCompress));
        }
        // The base class runs after all five fields are set.
        super.startElement(uri, localName, qName, atts);
    }
}
