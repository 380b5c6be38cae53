/*
 * Reads five attributes into string and DrawAspect fields and keeps no child elements. Each
 * attribute is looked up by namespace URI and local name, and it is stored only when present. The
 * base class is then called with the same arguments.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DocGridProps extends ElementBase
{
    public String shapeId;
    public String id;
    public DrawAspect drawAspect;
    public String fieldCodes;
    public String progId;
    
    public DocGridProps(final int ns, final int el) {
        super(ns, el);
    }
    
    @Override
    public void handleChildElement(final int ns, final int el, final ChildElement3 e) {
        // Only delegates, so no child element is stored in this record.
        super.handleChildElement(ns, el, e);
    }
    
    public void setDrawAspect(final DrawAspect val) {
        this.drawAspect = val;
    }
    
    public void setId(final String val) {
        this.id = val;
    }
    
    @Override
    public void startElement(final String xmlns, final String localname, final String name, final Attributes attr) {
        // The lookup uses a namespace URI and a local name, so an attribute with the same local
        // name in a different namespace, or with no namespace, is not picked up.
        String val = attr.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "drawAspect");
        if (val != null) {
            // Only the drawAspect text is converted, through DrawAspect.fromValue; the other
            // attributes are kept as raw strings.
            this.setDrawAspect(DrawAspect.fromString(val));
        }
        val = attr.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fieldCodes");
        if (val != null) {
            this.setFieldCodes(val);
        }
        // id alone comes from the relationships namespace instead of the main WordprocessingML
        // namespace; a main-namespace id attribute would be ignored here.
        val = attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (val != null) {
            this.setId(val);
        }
        val = attr.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "progId");
        if (val != null) {
            this.setProgId(val);
        }
        val = attr.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shapeId");
        if (val != null) {
            this.setShapeId(val);
        }
        // The base class is called only after every field has been set.
        super.startElement(xmlns, localname, name, attr);
    }
    
    public void setFieldCodes(final String val) {
        this.fieldCodes = val;
    }
    
    public void setProgId(final String val) {
        this.progId = val;
    }
    
    public void setShapeId(final String val) {
        this.shapeId = val;
    }
}
