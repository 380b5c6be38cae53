/*
 * XML element that reads three attributes in startElement, the relationships-namespace id and the
 * wordprocessingml name and shapeid, storing each only when present before passing on to the
 * superclass; addChild adds no handling of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeRef extends XmlElement3 {
    public String shapeId;
    public String id;
    public String name;

    public ShapeRef(int namespace, int name) {
        super(namespace, name);
    }

    public void setShapeIdValue(String v)
    {
        this.shapeId = v;
    }

    @Override
    public void addChild (int namespace, int localname, ChildElement3 child)
    {
		super.addChild(namespace, localname, child);
	}

    public void setId(String v) {
        this.id = v;
    }

    public void setName(String v) {
        this.name = v;
    }

	@Override
	public void startElement (String namespace, String localname, String qualifiedname, Attributes attrs)
    {
        String value;

        // Lookups go by namespace URI and local name, so an id attribute written without the
        // relationships namespace is not picked up.
        value = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");

        if(value != null)
        {
            setId(value);
        }

        value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");

        if(value != null)
        {
            setName(value);
        }

        value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shapeid");

        if(value != null)
        {
            setShapeIdValue(value);
        }

		super.startElement(namespace, localname, qualifiedname, attrs);
	}
}
