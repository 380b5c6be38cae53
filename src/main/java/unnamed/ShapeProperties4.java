/*
 * Stores namespace 4 child elements in nine typed fields chosen by element code. All other
 * children are passed to ElementBase. Each field is null until its child arrives, and a repeated
 * child replaces the earlier one. The class reads no attributes of its own.
 */
package unnamed;

public class ShapeProperties4 extends ElementBase
{
    /**
     * Nothing but handleChildElement fills these fields, so null means the matching child was not
     * seen.
     */
    public FillRef fillRef;
    public ValueElement4 effectRef;
    public QuickStyleElement blipRef;
    public FallbackElement38 pictureRef;
    public FallbackElement39 sourceRef;
    public ModeElement styleRef;
    public IntegerValueElement4 lineRef;
    public ValueElement29 textRef;
    public BooleanValueElement geometryRef;
    
    public ShapeProperties4(final int ns, final int el) {
        super(ns, el);
    }
    
    @Override
    public void handleChildElement(final int ns, final int el, final ChildElement3 e) {
        // Other namespaces skip the switch entirely, even when they use one of the codes below.
        if (ns == 4) {
            switch (el) {
                case 464: {
                    // Each case casts the child to its field's type. If the object built for that
                    // code has a different type, a ClassCastException is thrown instead of the
                    // child falling through.
                    this.setFillRef((FillRef)e);
                    return;
                }
                case 681: {
                    this.setEffectRef((ValueElement4)e);
                    return;
                }
                case 403: {
                    this.setBlipRef((QuickStyleElement)e);
                    return;
                }
                case 1353: {
                    this.setGeometryRef((BooleanValueElement)e);
                    return;
                }
                case 1555: {
                    this.setStyleRef((ModeElement)e);
                    return;
                }
                case 996: {
                    this.setTextRef((ValueElement29)e);
                    return;
                }
                // Codes 246 and 248 are close in value but fill different fields, pictureRef and
                // sourceRef.
                case 246: {
                    this.setPictureRef((FallbackElement38)e);
                    return;
                }
                case 466: {
                    this.setLineRef((IntegerValueElement4)e);
                    return;
                }
                case 248: {
                    this.setSourceRef((FallbackElement39)e);
                    return;
                }
            }
        }
        // Handles codes not listed above and all other namespaces.
        super.handleChildElement(ns, el, e);
    }
    
    public void setSourceRef(final FallbackElement39 val) {
        this.sourceRef = val;
    }
    
    public void setBlipRef(final QuickStyleElement val) {
        this.blipRef = val;
    }
    
    public void setPictureRef(final FallbackElement38 val) {
        this.pictureRef = val;
    }
    
    public void setGeometryRef(final BooleanValueElement val) {
        this.geometryRef = val;
    }
    
    public void setFillRef(final FillRef val) {
        this.fillRef = val;
    }
    
    public void setLineRef(final IntegerValueElement4 val) {
        this.lineRef = val;
    }
    
    public void setTextRef(final ValueElement29 val) {
        this.textRef = val;
    }
    
    public void setEffectRef(final ValueElement4 val) {
        this.effectRef = val;
    }
    
    public void setStyleRef(final ModeElement val) {
        this.styleRef = val;
    }
}
