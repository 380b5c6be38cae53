package unnamed;

public class TypedChildNode extends XmlElement3 {

    public TypedChildNode(int parentCode, int ordinal) {
        super(parentCode, ordinal);
    }

    public PrintInfo printInfo;

    public ResizableElement resizableElement;

    public AnchorInfo objectElement;
    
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
                        setObjectElement((AnchorInfo) obj);
                        break;
                    case 1318:
                        setPrintInfo((PrintInfo) obj);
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

    public void setPrintInfo(PrintInfo child) {
        printInfo = child;
    }

    public void setObjectElement(AnchorInfo child) {
        objectElement = child;
    }
}
