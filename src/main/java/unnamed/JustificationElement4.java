/*
 * Reads the val attribute into an ItemSelection for an element parsed by SAX; children all go to
 * the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class JustificationElement4 extends ElementBase {
    public ItemSelection justification;

    public JustificationElement4(int a, int b) {
        super(a, b);
    }

    public void attachChild(int a, int b, ChildElement3 c) {
        super.attachChild(a, b, c);
    }

    public void setJustification(ItemSelection justification) {
        this.justification = justification;
    }

    public void startElement(String a, String b, String c, Attributes d) {
        String v = d.getValue("val");
        // fromValue decides how unknown values are handled; if val is missing, justification keeps
        // its previous value.
        if (v != null) setJustification(ItemSelection.fromValue(v));
        super.startElement(a, b, c, d);
    }
}
