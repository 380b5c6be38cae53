/*
 * Element handler that stores the child with code pair (24, 972) as sectionProperties and passes
 * all other children to ElementBase.
 */
package unnamed;

public class SectionPropertiesElement2 extends ElementBase {
    public SheetElement3 sectionProperties;

    public SectionPropertiesElement2(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 obj) {
        // A repeated (24, 972) child replaces the earlier one, and super is not called for it.
        if (i == 24) {
            switch (i2) {
                case 972:
                    setSectionProperties((SheetElement3) obj);
                    return;
            }
        }
        super.attachChild(i, i2, obj);
    }

    public void setSectionProperties(SheetElement3 cTSectPr) {
        this.sectionProperties = cTSectPr;
    }
}
