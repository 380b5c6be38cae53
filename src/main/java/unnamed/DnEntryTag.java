/*
 * SAX handler for an entry element. It requires a dn attribute, gathers the values produced by
 * nested attr children through a NamedBinaryArray handler, and publishes a DirectoryEntry built
 * from both when the element ends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

final class DnEntryTag extends DirectoryXmlHandler {
    String distinguishedName;

    @Override
    protected void readAttributes(Attributes attrs) throws SAXException {
        this.distinguishedName = attrs.getValue("dn");

        if (distinguishedName == null) {
            // A missing dn fails here instead of producing an entry without a name.
            throw new SAXException("invalid entry Tag, dn is mandatory element: ");
        }
    }
    DnEntryTag(String tagName, DirectoryXmlHandler parent) {
        super(tagName, parent);
    }
    List attributeValues = new ArrayList<>();

    @Override
    protected void handleChild(String tagName, Object value) {
        // Other child tags are ignored; values are kept in arrival order, duplicates included.
        if (tagName.equals("attr")) {
            attributeValues.add(value);
        }
    }

    @Override
    protected void endElement() {
        ObjectList attrList = new ObjectList();

        attrList.addAll(attributeValues);

        setObject(new DirectoryEntry(distinguishedName, attrList));
    }

    @Override
    protected void registerChildHandlers() {
        addChildHandler(new NamedBinaryArray("attr", this));
    }
}
