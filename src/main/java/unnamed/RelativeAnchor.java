/*
 * XML element holding an anchor's relativeFrom attribute, plus an anchor kind and an offset taken
 * from child elements. Under namespace key 8, a child with local key 217 supplies its text as the
 * anchor kind and one with local key 1448 supplies an int offset. These children are consumed here
 * and not passed to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelativeAnchor
        extends XmlElement3 {
    public Integer offset;
    public AnchorKind anchorKind;
    public RelativeFromType relativeFrom;

    public RelativeAnchor(int namespaceKey, int localKey) {
        super(namespaceKey, localKey);
    }

    public void setOffset(final Integer offset_) {
        this.offset = offset_;
    }

    public void attachChild(int namespaceKey, int localKey, ChildElement3 child) {
        if (namespaceKey == 8) {
            switch (localKey) {
                case 217:
                    // The child is cast to XmlElement3, so a child of another type at these keys
                    // raises ClassCastException.
                    setAnchorKind(AnchorKind.fromValue(((XmlElement3) child).getText()));
                    return;
                case 1448:
                    setOffset(((XmlElement3) child).getInt());
                    return;
            }
        }
        super.attachChild(namespaceKey, localKey, child);
    }

    public void setRelativeFrom(final RelativeFromType relativeFrom_) {
        this.relativeFrom = relativeFrom_;
    }

    public void setAnchorKind(final AnchorKind anchorKind_) {
        this.anchorKind = anchorKind_;
    }

    public void startElement(String namespaceUri, String localName, String qualifiedName, Attributes attributeSet) {
        // Looked up by qualified name; when absent, relativeFrom keeps its previous value.
        java.lang.String tmpAttr = attributeSet.getValue("relativeFrom");
        if (tmpAttr != null) setRelativeFrom(RelativeFromType.fromValue(tmpAttr));
        super.startElement(namespaceUri, localName, qualifiedName, attributeSet);
    }
}
