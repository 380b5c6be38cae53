/*
 * Gathers the children of a namespace-16 element. Tag 1321 children are appended to a lazily
 * created list, and a tag 1323 child becomes the header, replacing any earlier one. Every other
 * tag or namespace goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContentContainer2 extends XmlElement3 {
    /**
     * Null until the first tag-1321 child is added.
     */
    public List children;
    public HeaderElement header;

    @Override
    public void addChildForTag(int namespace, int type, ChildElement3 src) {
        if (namespace == 16) {
            switch (type) {
                case 1321:
                    addChild((ChildElementContainer) src);
                    return;
                case 1323:
                    setHeader((HeaderElement) src);
                    return;
                default:
                    break;
            }
        }
        super.addChildForTag(namespace, type, src);
    }

    public void setHeader(HeaderElement header) {
        this.header = header;
    }

    public void addChild(ChildElementContainer child) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(child);
    }

    public ContentContainer2(int namespace, int type) {
        super(namespace, type);
    }
}
