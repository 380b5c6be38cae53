/*
 * Builds and collects one kind of child. createChild makes a SheetRefreshElement for namespace 28
 * with local name 1675, and attachChild appends such a child to a list created on first use. Other
 * code pairs go to the parent in both methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeListElement extends XmlElement3 {
    public List shapes;
    
    public ShapeListElement(int nsuri, int localName) {
        super(nsuri, localName);
    }
    
    @Override
    public void attachChild(int nsuri, int localName, ChildElement3 obj) {
        switch(nsuri) {
            case 28:
                switch(localName) {
                    case 1675:
                        addShape((SheetRefreshElement)obj);                    
                        return;
                }
                break;
        }
        
        super.attachChild(nsuri, localName, obj);
    }
    
    public void addShape(SheetRefreshElement shape) {
        if(shapes == null) {
            shapes = new ArrayList();
        }
        shapes.add(shape);
    }
    
    @Override
    public ChildElement3 createChild(int nsuri, int localName) {
        switch(nsuri) {
            case 28:
                switch(localName) {
                    case 1675:
                        // The type built here must match the cast in attachChild for the same code
                        // pair, or attaching the child throws ClassCastException.
                        return new SheetRefreshElement(nsuri, localName);
                }
                break;
        }
        
        return super.createChild(nsuri, localName);
    }
    
}
