/*
 * An element with three optional children, each kept in its own field. handleChild routes group 24
 * children by code to the matching setter and sends all other children to ElementBase.
 */
package unnamed;

public class ShapeRefElement extends ElementBase {

    public PictureElement2 extension;

    public TextFrame styleRef;

    public AnchorInfo mainFormat;

    public ShapeRefElement(int paramInt1, int paramInt2) {
        super(paramInt1, paramInt2);
    }

    public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement) {
        if (paramInt1 == 24) {
            switch (paramInt2) {
            // Codes 1318, 412 and 414 map to extension, styleRef and mainFormat; a second child
            // with the same code replaces the first.
            case 1318:
                setExtension((PictureElement2) paramChildElement);
                return;
            case 412:
                setStyleRef((TextFrame) paramChildElement);
                return;
            case 414:
                setMainFormat((AnchorInfo) paramChildElement);
                return;            }
        } 
        // Reached only when the group is not 24 or the code is not one of the three handled.
        super.attachChild(paramInt1, paramInt2, paramChildElement);
    }

    public void setExtension(PictureElement2 paramExtensionListElement) {
        this.extension = paramExtensionListElement;
    }

    public void setStyleRef(TextFrame paramStyleMatrixReferenceElement) {
        this.styleRef = paramStyleMatrixReferenceElement;
    }

    public void setMainFormat(AnchorInfo paramGraphicFormatElement) {
        this.mainFormat = paramGraphicFormatElement;
    }
}
