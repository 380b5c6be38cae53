/*
 * Holds two ClipRangeElement children picked out by attachChild on page 24: code 467 for first and
 * 1374 for second. Every other child, and those same codes on other pages, go to the superclass.
 */
package unnamed;

public class ReferenceElement7 extends XmlElement3 {
    public ClipRangeElement first;
    public ClipRangeElement second;

    public ReferenceElement7(int idx, int idx1) {
        super(idx, idx1);
    }

    public void attachChild(int page, int code, ChildElement3 elt) {
        if (page == 24) {
            switch (code) {
                case 467:
                    setFirst((ClipRangeElement) elt);
                    return;

                case 1374:
                    setSecond((ClipRangeElement) elt);
                    return;
            }
        }
        super.attachChild(page, code, elt);
    }

    public void setFirst(ClipRangeElement aFirst) {
        first = aFirst;
    }

    public void setSecond(ClipRangeElement aSecond) {
        second = aSecond;
    }
}
