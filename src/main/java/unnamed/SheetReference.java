/*
 * Element node for a sheet reference that copies four attributes into fields as the element
 * starts: an id qualified by the relationships namespace, plus the plain name, ref and sheet.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetReference extends ElementBase {

    public String ref;

    public String sheet;

    public String id;

    public String name;

    public SheetReference(int ns, int el) {
        super(ns, el);
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    @Override
    public void attachChild(int ns, int el, ChildElement3 child) {
        super.attachChild(ns, el, child);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSheet(String sheet) {
        this.sheet = sheet;
    }

    @Override
    public void startElement(String namespaceUri, String local, String name,
                    Attributes atts) {
        // Only the namespaced id is looked up, so an id attribute without that namespace leaves id
        // unset.
        String id_ = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (id_ != null) {
            setId(id_);
        }

        // The startElement parameter called name is the element's qualified name; it is unrelated
        // to the name attribute stored here.
        String name_ = atts.getValue("name");
        if (name_ != null) {
            setName(name_);
        }

        String ref_ = atts.getValue("ref");
        if (ref_ != null) {
            setRef(ref_);
        }

        String sheet_ = atts.getValue("sheet");
        if (sheet_ != null) {
            setSheet(sheet_);
        }
        // Runs after all four fields are set; any attribute absent on this element leaves its
        // field as it was.
        super.startElement(namespaceUri, local, name, atts);
    }
}
