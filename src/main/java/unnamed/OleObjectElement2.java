/*
 * Records an element's id attribute from the officeDocument relationships namespace and its
 * unqualified progId attribute. It keeps the child attached at namespace 28, id 1343 as oleObject,
 * and hands every other child to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OleObjectElement2 extends ElementBase {
    public MarkupElement190 oleObject;
    public String id;
    public String progId;

    public OleObjectElement2(int id, int ns) {
        super(id, ns);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 element) {
        switch (ns) {
            case 28:
                switch (id) {
                    // A later child with this id replaces the earlier one.
                    case 1343:
                        this.setOleObject((MarkupElement190) element);
                        return;
                }
                break;
        }
        super.attachChild(ns, id, element);
    }

    public void setOleObject(MarkupElement190 oleObject) {
        this.oleObject = oleObject;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) {
        // id is matched by namespace and local name, while progId is matched by its exact
        // qualified name, so a prefixed progId is not found.
        String uriAttr = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (uriAttr != null)
            setId(uriAttr);

        uriAttr = attributes.getValue("progId");
        if (uriAttr != null)
            setProgId(uriAttr);

        super.startElement(uri, localName, name, attributes);
    }

    public void setProgId(String progId) {
        this.progId = progId;
    }
}
