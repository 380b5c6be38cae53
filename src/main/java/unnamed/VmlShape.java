/*
 * Stores the attributes of a parsed element, keeping most as plain strings and converting ext to
 * AccessMode and on to OnOffType. startElement sets only the attributes that are present, then passes
 * control to ElementBase, which also handles all children.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VmlShape extends ElementBase {
    public String matrix;
    public String origin;
    public OnOffType visibility;
    public String id;
    public String offset;
    public AccessMode extension;
    
    public VmlShape(final int name, final int value) {
        super(name, value);
    }
    
    public void setVisibility(final OnOffType visibility) {
        this.visibility = visibility;
    }
    
    @Override
    public void attachChild(final int namespace, final int name, final ChildElement3 value) {
        super.attachChild(namespace, name, value);
    }
    
    public void setExtension(final AccessMode extension) {
        this.extension = extension;
    }
    
    public void setOrigin(final String origin) {
        this.origin = origin;
    }
    
    public void setId(final String id) {
        this.id = id;
    }
    
    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        // ext is looked up by namespace URI and local name, while the other attributes use the
        // qualified name, so an ext attribute outside that VML namespace is not matched.
        final String ext = attributes.getValue("urn:schemas-microsoft-com:vml", "ext");
        if (ext != null) {
            this.setExtension(AccessMode.fromValue(ext));
        }
        final String id = attributes.getValue("id");
        if (id != null) {
            this.setId(id);
        }
        final String matrix = attributes.getValue("matrix");
        if (matrix != null) {
            this.setMatrix(matrix);
        }
        final String offset = attributes.getValue("offset");
        if (offset != null) {
            this.setOffset(offset);
        }
        final String on = attributes.getValue("on");
        if (on != null) {
            // The on attribute is stored as an OnOffType value in the visibility field, not as text.
            this.setVisibility(OnOffType.fromString(on));
        }
        final String origin = attributes.getValue("origin");
        if (origin != null) {
            this.setOrigin(origin);
        }
        super.startElement(uri, localName, qName, attributes);
    }
    
    public void setOffset(final String offset) {
        this.offset = offset;
    }
    
    public void setMatrix(final String matrix) {
        this.matrix = matrix;
    }
}
