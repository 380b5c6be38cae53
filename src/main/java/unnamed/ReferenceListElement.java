/*
 * XML element with an optional count attribute and a list of child references. createChild builds
 * an ItemListElement15 for namespace key 28 and local key 335, and attachChild adds such children
 * to references, creating the list on first use. Other keys go to the base class, and startElement
 * reads count before passing on to the base.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ReferenceListElement extends XmlElement3 {
    public Long count;
    public List references;

    public ReferenceListElement(int namespaceKey, int localKey) {
        super(namespaceKey, localKey);
    }

    public void attachChild(int namespaceKey, int localKey, ChildElement3 child) {
        if (namespaceKey == 28) {
            switch (localKey) {
                case 335:
                    // The cast assumes the child came from createChild for the same keys.
                    addReference((ItemListElement15) child);
                    return;
            }
        }
        super.attachChild(namespaceKey, localKey, child);
    }

    public void setCount(final Long count_) {
        this.count = count_;
    }

    public void addReference(final ItemListElement15 reference_) {
        if (references == null)
            references = new ArrayList();
        references.add(reference_);
    }

    public ChildElement3 createChild(int namespaceKey, int localKey) {
        if (namespaceKey == 28) {
            switch (localKey) {
                case 335:
                    return new ItemListElement15(namespaceKey, localKey);
                default:
                    break;
            }
        }
        return super.createChild(namespaceKey, localKey);
    }

    public void startElement(String namespaceUri, String localName, String qualifiedName, Attributes attributeSet) {
        // The count attribute is looked up by qualified name with no namespace; when it is absent,
        // count keeps its previous value.
        java.lang.String tmpAttr = attributeSet.getValue("count");
        if (tmpAttr != null) setCount(getLong(tmpAttr));
        super.startElement(namespaceUri, localName, qualifiedName, attributeSet);
    }
}
