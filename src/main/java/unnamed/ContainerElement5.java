/*
 * Collects certain child elements of a parsed tree into a list and hands every other child to the
 * base element's handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerElement5 extends ElementBase
{
    /**
     * Null until the first accepted child arrives. Children keep arrival order, and a child seen
     * twice is added twice.
     */
    public List children;
    
    public ContainerElement5(final int n, final int n2) {
        super(n, n2);
    }
    
    public void addChild(final ElementBase elementBase) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(elementBase);
    }
    
    /**
     * Only namespace index 0 is considered here. Its six listed element ids are all appended to
     * children, and any other id or namespace falls through to ElementBase.handleChild. The casts
     * require each such child to extend ElementBase.
     */
    @Override
    public void attachChild(final int n, final int n2, final ChildElement3 childElement3) {
        Label_0183: {
            if (n != 0) {
                break Label_0183;
            }
            switch (n2) {
                default: {
                    break Label_0183;
                }
                case 1008: {
                    this.addChild((ElementBase)childElement3);
                    return;
                }
                case 1635: {
                    this.addChild((ElementBase)childElement3);
                    return;
                }
                case 1778: {
                    this.addChild((ElementBase)childElement3);
                    return;
                }
                case 1479: {
                    this.addChild((ElementBase)childElement3);
                    return;
                }
                case 1637: {
                    this.addChild((ElementBase)childElement3);
                    return;
                }
                case 1847: {
                    this.addChild((ElementBase)childElement3);
                    return;
                }
            }
        }
        super.attachChild(n, n2, childElement3);
    }
}
