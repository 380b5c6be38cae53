/*
 * Collects formula child nodes: attachChild sends a child with namespace 24 and name 1873 to a
 * lazily created list, and passes every other child to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FormulaNodeContainer  extends XmlElement3{
    public List formulaNodes;

    public FormulaNodeContainer(int i, int j) {
        super(i, j);
    }

    public void addFormulaNode(FormulaNode node) {
        // formulaNodes stays null until the first node arrives, so readers must handle null.
        if(formulaNodes == null) {
            formulaNodes = new ArrayList();
        }
        formulaNodes.add(node);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 node) {
        if(namespaceId == 24) {
            switch(nameId) {
                case 1873:
                    addFormulaNode((FormulaNode)node);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(namespaceId, nameId, node);
    }
}
