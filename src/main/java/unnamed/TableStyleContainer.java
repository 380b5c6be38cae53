/*
 * Element node that gathers table style children into a list and keeps one table properties child,
 * both in namespace 28; anything else goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TableStyleContainer extends XmlElement3 {
    public List tableStyles;
    public MarkupElement110 tblPr;

    public TableStyleContainer(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }

    /**
     * Local name 2041 is appended to the list, while 824 replaces tblPr, so only the last one is
     * kept.
     */
    @Override
    public void addChild(int namespaceURI, int localName, ChildElement3 operand) {
        if (namespaceURI == 28) {
            switch (localName) {
                case 2041: {
                    this.addTableStyle((TypedElement)operand);
                    return;
                }
                case 824: {
                    this.setTblPr((MarkupElement110)operand);
                    return;
                }
            }
        }
        super.addChild(namespaceURI, localName, operand);
    }

    /**
     * The list is created on the first add, so tableStyles stays null until a style arrives.
     */
    public void addTableStyle(TypedElement typedElement) {
        if (this.tableStyles == null) {
            this.tableStyles = new ArrayList();
        }
        this.tableStyles.add(typedElement);
    }

    public void setTblPr(MarkupElement110 brush) {
        this.tblPr = brush;
    }
}
