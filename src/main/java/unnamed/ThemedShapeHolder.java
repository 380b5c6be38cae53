/*
 * Stores up to four child elements of one parent element. setChild sends children in namespace 1
 * to typed setters by tag number, and each setter overwrites its public field, so a repeated tag
 * keeps only the last child. Every other child goes to ElementBase.
 */
package unnamed;

public class ThemedShapeHolder extends ElementBase {
    public DrawingElement theme;
    public IntegerValueElement3 colorMap;
    public PropsElement2 transform;
    public PropsElement2 inverseTransform;

    public ThemedShapeHolder(int nsId, int tagId) {
        super(nsId, tagId);
    }

    @Override
    public void attachChild(int nsId, int tagId, ChildElement3 child) {
        if(nsId == 1) {
            switch(tagId) {
            // Each case casts the child to the type its tag expects, and a child of another type
            // throws ClassCastException.
            case 750: {setTransform((PropsElement2)child); return;}
    
            case 824: {setTheme((DrawingElement)child); return;}
    
            case 922: {setColorMap((IntegerValueElement3)child); return;}
    
            case 2000: {setInverseTransform((PropsElement2)child); return;}
    
            }
        }
        super.attachChild(nsId, tagId, child);
    }

    public void setTheme(DrawingElement theme) {
        this.theme = theme;
    }

    public void setColorMap(IntegerValueElement3 colorMap) {
        this.colorMap = colorMap;
    }

    public void setTransform(PropsElement2 transform) {
        this.transform = transform;
    }

    public void setInverseTransform(PropsElement2 inverseTransform) {
        this.inverseTransform = inverseTransform;
    }
}
