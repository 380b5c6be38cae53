/*
 * Captures one element's geometry and transform children plus its authorId, guid, ref and shapeId
 * attributes. startElement reads the attributes before the superclass continues with the element,
 * and attachChild routes namespace-28 children to the two fields, passing any other child to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CommentShapeRef extends XmlElement3 {
    public ControlProperties3 geometry;
    public MarkupElement154 transform;
    /**
     * Boxed, so an absent shapeId attribute stays null, while a missing authorId leaves the
     * primitive at 0.
     */
    public Long shapeId;
    public long authorId;
    public String ref;
    public String guid;

    public CommentShapeRef(int namespaceId, int localKey) {
        super(namespaceId, localKey);
    }

    @Override
    public void attachChild(int namespaceId, int localKey, ChildElement3 child) {
        // A repeated geometry or transform child replaces the earlier one.
        if (namespaceId == 28) {
            switch (localKey) {
                case 531:
                    this.setGeometry((ControlProperties3) child);
                    return;
                case 1912:
                    this.setTransform((MarkupElement154) child);
                    return;
            }
        }

        super.attachChild(namespaceId, localKey, child);
    }

    public void setGeometry(ControlProperties3 geometry) {
        this.geometry = geometry;
    }

    public void setTransform(MarkupElement154 transform) {
        this.transform = transform;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setShapeId(Long shapeId) {
        this.shapeId = shapeId;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String authorId = attributes.getValue("authorId");
        if (authorId != null) {
            // Long.parseLong throws NumberFormatException on a non-numeric authorId, ending this
            // element's start handling; shapeId goes through the inherited getLong instead.
            setAuthorId(Long.parseLong(authorId));
        }

        String guid = attributes.getValue("guid");
        if (guid != null) {
            setGuid(guid);
        }

        String ref = attributes.getValue("ref");
        if (ref != null) {
            setRef(ref);
        }

        String shapeId = attributes.getValue("shapeId");
        if (shapeId != null) {
            setShapeId(getLong(shapeId));
        }

        super.startElement(uri, localName, qName, attributes);
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }
}
