/*
 * Keeps two references chosen by local name within namespace 0: 824 is stored as formatRef and 958
 * as styleRef. The class overrides addChild, not attachChild, so this handling applies only when
 * addChild is called; other pairs go to the parent's addChild.
 */
package unnamed;

public class TableElement extends XmlElement3 {
    public ShapeLocks2 styleRef;
    public ChildListElement formatRef;
    
    public TableElement(int nsuri, int localName) {
        super(nsuri, localName);
    }
    
    @Override
    public void addChild(int nsuri, int localName, ChildElement3 obj) {
        switch(nsuri) {
            case 0:
                switch(localName) {
                    case 824:
                        setFormatRef((ChildListElement)obj);                   
                        return;
                    case 958:
                        setStyleRef((ShapeLocks2)obj);                      
                        return;
                }
                break;
        }

        super.addChild(nsuri, localName, obj);
    }
    
    public void setFormatRef(ChildListElement formatRef) {
        this.formatRef = formatRef;
    }
    
    public void setStyleRef(ShapeLocks2 styleRef) {
        this.styleRef = styleRef;
    }
    
}
