/*
 * Sorts reference children into four fields by their integer code under prefix 0: three codes take
 * an IndexedSheetHandler and one takes a ShapeProperties2, and anything else goes to
 * XmlElement3.attach.
 */
package unnamed;

public class ChartRefs extends XmlElement3 {

    public IndexedSheetHandler effectRef;
    public IndexedSheetHandler fillRef;
    public ShapeProperties2 fontRef;
    public IndexedSheetHandler lnRef;

    public ChartRefs(int prefix, int uri) {
        super(prefix, uri);
    }

    @Override
    public void attach(int prefix, int uri, ChildElement3 value) {
        if (prefix==0) {
            switch(uri) {
            case 775:
                // The cast relies on the caller pairing this code with a IndexedSheetHandler; any
                // other type throws ClassCastException.
                setEffectRef((IndexedSheetHandler)value);
                return;
            case 858:
                setFillRef((IndexedSheetHandler)value);
                return;
            case 883:
                setFontRef((ShapeProperties2)value);
                return;
            case 1139:
                setLnRef((IndexedSheetHandler)value);
                return;
            }
        }
        // Reached for every other prefix and for a prefix-0 uri that matches no case, so
        // unrecognised children still reach the base class.
        super.attach(prefix, uri, value);
    }

    /**
     * The setters only store the reference; a later child with the same code overwrites the
     * earlier one.
     */
    public void setFontRef(ShapeProperties2 fontRef) {
        this.fontRef = fontRef;
    }

    public void setEffectRef(IndexedSheetHandler effectRef) {
        this.effectRef = effectRef;
    }

    public void setFillRef(IndexedSheetHandler fillRef) {
        this.fillRef = fillRef;
    }

    public void setLnRef(IndexedSheetHandler lnRef) {
        this.lnRef = lnRef;
    }

}
