/*
 * Element node that sorts its namespace 24 children by token id. Tokens 555, 611, 932, 957, 1414
 * and 1755 are all appended to one children list in arrival order. Token 824 sets tag, 959 sets
 * header and 1316 sets footer, and each of these keeps only the last value received. Every branch
 * casts, so a child of an unexpected type throws ClassCastException, and any other pair goes to
 * ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerElement9 extends ElementBase {

    public SectionElement4 header;
    public List children;
    public TagWithMod tag;
    public ShapeRefElement footer;

    public ContainerElement9(int ns, int tokenId) {
        super(ns, tokenId);
    }

    @Override
    public void attachChild(int ns, int tokenId, ChildElement3 e) {
        switch (ns) {
        case 24:
            switch (tokenId) {
            case 555:
                addChild((ElementBase) e);
                return;
            case 611:
                addChild((ElementBase) e);
                return;
            case 824:
                setTag((TagWithMod) e);
                return;
            case 932:
                addChild((ElementBase) e);
                return;
            case 957:
                addChild((ElementBase) e);
                return;
            case 959:
                setHeader((SectionElement4) e);
                return;
            case 1316:
                setFooter((ShapeRefElement) e);
                return;
            case 1414:
                addChild((ElementBase) e);
                return;
            case 1755:
                addChild((ElementBase) e);
                return;
            default:
                break;
            }
            break;
        default:
            break;
        }
        // Reached for any namespace other than 24 and for unlisted tokens within it.
        super.attachChild(ns, tokenId, e);
    }

    public void setFooter(ShapeRefElement footer) {

        this.footer = footer;
    }

    public void setTag(TagWithMod tag) {

        this.tag = tag;
    }

    public void setHeader(SectionElement4 header) {

        this.header = header;
    }

    public void addChild(ElementBase x) {
        // children is created on first use, so it is null for an element with none of the listed
        // tokens.
        if (children == null)
            children = new ArrayList();
        children.add(x);
    }
}
