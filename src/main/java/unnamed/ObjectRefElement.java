package unnamed;

public class ObjectRefElement extends ElementBase {
    
    public Shading primary;
    public Shading secondary;

    
    public LabelElement label;

    public ObjectRefElement(int a_nNamespace, int a_nName) {
        super(a_nNamespace, a_nName);
    }

    @Override
    public void attachChild(int a_nNamespace, int a_nName, ChildElement3 a_child) {
        // In namespace 16, names 668 and 1299 set primary and secondary, and 839 sets the label. A
        // repeated child replaces the earlier one; other children go to the base class.
        switch (a_nNamespace) {
            case 16:
                switch (a_nName) {
                    case 668:
                        {
                        setPrimary((Shading) a_child);
                        return;
                        }
                    case 839:
                        {
                        setLabel((LabelElement) a_child);
                        return;
                        }
                    case 1299:
                        {
                        setSecondary((Shading) a_child);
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

    public void setPrimary(Shading a_primary) {
        primary = a_primary;
    }

    public void setSecondary(Shading a_secondary) {
        secondary = a_secondary;
    }
  
    



    
}
