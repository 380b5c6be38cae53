package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds a DirectoryEntry from an entry element, taking its name from the dn attribute and its
 * values from the attr children.
 */
final class DnEntryTag extends XmlElement {
    String distinguishedName;

    @Override
    protected void readAttributes(Attributes attrs) throws SAXException {
        // The dn attribute is required; without it the entry cannot be built, so parsing stops
        // with a SAXException rather than producing an entry with a null name.
        this.distinguishedName = attrs.getValue("dn");

        if (distinguishedName == null) {
            throw new SAXException("invalid entry Tag, dn is mandatory element: ");
        }
    }
    DnEntryTag(String tagName, XmlElement parent) {
        super(tagName, parent);
    }
    List attributeValues = new ArrayList<>();

    @Override
    protected void addValue(String tagName, Object value) {
        // Only children named "attr" are collected; values from any other child tag are silently
        // dropped.
        if (tagName.equals("attr")) {
            attributeValues.add(value);
        }
    }

    @Override
    protected void endElement() {
        AttributeList attrList = new AttributeList();

        attrList.addAll(attributeValues);

        // The entry is built once all children are read, so every collected attribute value is
        // included.
        setObject(new DirectoryEntry(distinguishedName, attrList));
    }

    @Override
    protected void startChildren() {
        addChild(ElementFactory.create("attr", this));
    }
}
