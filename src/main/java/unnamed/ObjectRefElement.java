/*
 * Element with three single-child slots for namespace 16: name 668 fills primary, 839 fills label
 * and 1299 fills secondary. A repeated child replaces the earlier one in its slot. This class has
 * no createChild, so the casts need the superclass to have built XmlElement3 or LabelElement
 * objects for those pairs. Other pairs go to the superclass.
 */
package unnamed;

public class ObjectRefElement extends ElementBase {
    
    public XmlElement3 primary;
    public XmlElement3 secondary;

    
    public LabelElement label;

    public ObjectRefElement(int a_nNamespace, int a_nName) {
        super(a_nNamespace, a_nName);
    }

    @Override
    public void attachChild(int a_nNamespace, int a_nName, ChildElement3 a_child) {
        switch (a_nNamespace) {
            case 16:
                switch (a_nName) {
                    case 668:
                        {
                        setPrimary((XmlElement3) a_child);
                        return;
                        }
                    case 839:
                        {
                        setLabel((LabelElement) a_child);
                        return;
                        }
                    case 1299:
                        {
                        setSecondary((XmlElement3) a_child);
                        return;
                        }
                    default: break;
                }
                break;
            default: break;
        }
        super.attachChild(a_nNamespace, a_nName, a_child);
    }
  
    public void setLabel(LabelElement a_label) {
        label = a_label;
    }

    public void setPrimary(XmlElement3 a_primary) {
        primary = a_primary;
    }

    public void setSecondary(XmlElement3 a_secondary) {
        secondary = a_secondary;
    }
  
    



    
}
