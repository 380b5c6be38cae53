/*
 * Element node that routes children from namespace 0 by tag into two typed fields and hands every
 * other child to the base class.
 */
package unnamed;

public class SeriesLinkElement extends ElementBase {
    public Marker firstRef;
    public ThemeColorsElement secondRef;

    public SeriesLinkElement(int ns, int tag) {
        super(ns, tag);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 child) {
        if (ns == 0) {
            switch (tag) {
                case 1198:
                    // The cast throws ClassCastException if the child under this tag has another
                    // type.
                    setFirstRef((Marker) child);
                    // Returning here keeps a matched child from also reaching the base class.
                    return;
                case 1368:
                    setSecondRef((ThemeColorsElement) child);
                    return;
            }
        }
        // Other namespaces, and namespace-0 tags besides 1198 and 1368, end up here.
        super.attachChild(ns, tag, child);
    }

    public void setFirstRef(Marker firstRef) {
        this.firstRef = firstRef;
    }

    public void setSecondRef(ThemeColorsElement secondRef) {
        this.secondRef = secondRef;
    }
}
