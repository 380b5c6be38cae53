/*
 * Keeps two typed child elements from namespace 16. attachChild stores id 766 as valueAxis and id
 * 946 as titleAxis; every other child goes to the superclass.
 */
package unnamed;

public class SeriesExtension extends XmlElement3 {

    public SeriesExtension(int c, int t) {
        super(c, t);
    }

    public ElementContainer valueAxis;

    public TypedRecordNode titleAxis;

    @Override
    public void attachChild(int nsId, int childId, ChildElement3 e) {
        if (nsId != 16) {
            super.attachChild(nsId, childId, e);
        } else switch(childId) {
            case 766: {
                // The cast assumes the child was created as an ElementContainer; any other type
                // throws ClassCastException.
                setValueAxis((ElementContainer)e);
            }; break;
            case 946: {
                setTitleAxis((TypedRecordNode)e);
            }; break;
            default:   super.attachChild(nsId, childId, e);
        }
    }

    public void setTitleAxis(TypedRecordNode value) {
        this.titleAxis = value;
    }

    public void setValueAxis(ElementContainer value) {
        this.valueAxis = value;
    }
}
