/*
 * Parsed element that gathers a name, a formula, a list of format children and an extension from
 * namespace 1 children, keyed by tag. Unknown children fall through to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NamedRecord2 extends ElementBase {

    public String name;
    public ChildList formula;
    public List children;
    public LongValueElement2 extension;

    public NamedRecord2(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 child) {
        if (namespace == 1) {
            switch (tag) {
            case 898:
                // The name is the child's text content, not an attribute, so the child must be an
                // ElementBase.
                setName(((ElementBase) child).getText());
                return;
            case 824:
                setFormula((ChildList) child);
                return;
            case 1484:
                // Tag 1484 may repeat; each FormatElement is appended in document order to a list
                // created on first use, which stays null if none arrives.
                addChild((FormatElement) child);
                return;
            case 1485:
                setExtension((LongValueElement2) child);
                return;
            default:
                break;
            }
        }
        super.attachChild(namespace, tag, child);
    }

    public void setFormula(ChildList formula) {
        this.formula = formula;
    }

    public void addChild(FormatElement child) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(child);
    }

    public void setExtension(LongValueElement2 extension) {
        this.extension = extension;
    }

    public void setName(String name) {
        this.name = name;
    }

}
