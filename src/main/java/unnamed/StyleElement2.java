/*
 * Element that stores a child of namespace 19, name 2030 as its SubContent style, replacing any
 * earlier one. All other pairs are passed to the superclass.
 */
package unnamed;

public class StyleElement2 extends ElementBase {

    public SubContent style;

    public StyleElement2(int a_nNamespace, int a_nName) {
        super(a_nNamespace, a_nName);
    }

    @Override
    public void attachChild(int a_nNamespace, int a_nName, ChildElement3 a_child) {
        switch (a_nNamespace) {
            case 19:
                switch (a_nName) {
                    case 2030:
                        {
                        // The cast needs the superclass to have created a SubContent for this
                        // pair.
                        setStyle((SubContent) a_child);
                        return;
                        }
                    default: break;
                }
                break;
            default: break;
        }
        super.attachChild(a_nNamespace, a_nName, a_child);
    }

    public void setStyle(SubContent a_style) {
        style = a_style;
    }
}
