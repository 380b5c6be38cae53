package unnamed;

public class LayoutElement extends ParsedElement {

    public RectDefinition rect;
    
    public ShapeDefinition shape;
    
    public LayoutDefinition layout;
    
    public LayoutElement(int uri, int tag) {
        super(uri, tag);
    }
    
    
    @Override
    public void addChild(int uri, int tag, ParsedNode child) {
        // Only uri 24 tags 340, 824 and 1946 are stored; others go to the superclass. A repeated
        // child replaces the earlier one, and a child of another type throws ClassCastException.
        if (uri == 24) {
            switch (tag) {
                case 340:
                    setRect((RectDefinition) child); return;
                case 824:
                    setLayout((LayoutDefinition) child); return;
                case 1946:
                    setShape((ShapeDefinition) child); return;
            }
        }
        super.addChild(uri, tag, child);
    }


    public void setLayout(LayoutDefinition layout) {
        this.layout = layout;
    }


    public void setShape(ShapeDefinition shape) {
        this.shape = shape;
    }


    public void setRect(RectDefinition rect) {
        this.rect = rect;
    }
    
}
