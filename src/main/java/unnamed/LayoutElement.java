/*
 * Stores three kinds of child from namespace 24 in fields: tag 340 as rect, 824 as layout and 1946
 * as shape. It passes every other child to the superclass. A repeated tag replaces the earlier
 * child.
 */
package unnamed;

public class LayoutElement extends ParsedElement {

    public ChildCollection rect;
    
    public MessageContainer shape;
    
    public Element7 layout;
    
    public LayoutElement(int uri, int tag) {
        super(uri, tag);
    }
    
    
    @Override
    public void attachChild(int uri, int tag, ChildElement3 child) {
        // Each cast assumes the child created for that tag has the matching type; otherwise
        // ClassCastException is thrown.
        if (uri == 24) {
            switch (tag) {
                case 340:
                    setRect((ChildCollection) child); return;
                case 824:
                    setLayout((Element7) child); return;
                case 1946:
                    setShape((MessageContainer) child); return;
            }
        }
        super.attachChild(uri, tag, child);
    }


    public void setLayout(Element7 layout) {
        this.layout = layout;
    }


    public void setShape(MessageContainer shape) {
        this.shape = shape;
    }


    public void setRect(ChildCollection rect) {
        this.rect = rect;
    }
    
}
