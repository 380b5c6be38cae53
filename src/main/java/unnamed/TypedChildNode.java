package unnamed;

public class TypedChildNode extends XmlElement3 {

    public TypedChildNode(int parentCode, int ordinal) {
        super(parentCode, ordinal);
    }

    public PictureElement2 appProps;

    public ResizableElement resizableElement;

    public AnchorInfo drawingProps;
    
    @Override
    public void attachChild(int namespace, int ordinal, ChildElement3 obj) {
        // Only children in namespace 24 with ordinals 413, 414 and 1318 are kept; everything else
        // goes to the superclass.
        switch(namespace) {
            case 24:
                switch(ordinal) {
                    case 413:
                        // The casts assume the element created for each ordinal has the matching
                        // type.
                        setResizableElement((ResizableElement) obj);
                        break;
                    case 414:
                        setDrawingProps((AnchorInfo) obj);
                        break;
                    case 1318:
                        setAppProps((PictureElement2) obj);
                        break;
                    default: {
                            super.attachChild(namespace, ordinal, obj);
                        }
                        break;
                }
                break;
            default:{
                    super.attachChild(namespace, ordinal, obj);
                }
                break;
        }
    }

    public void setResizableElement(ResizableElement child) {
       resizableElement = child;
    }

    public void setAppProps(PictureElement2 child) {
        appProps = child;
    }

    public void setDrawingProps(AnchorInfo child) {
        drawingProps = child;
    }
}
