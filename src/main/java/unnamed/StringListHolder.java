/*
 * Gathers the text of particular child elements into three lists, chosen in addChild by namespace
 * and element id; all other children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringListHolder extends ElementBase {
    /**
     * Each list is created on its first add, so it stays null until it gets an entry; duplicates
     * are kept in arrival order.
     */
    public List keywords;
    public List descriptions;
    public List categories;

    public StringListHolder(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void addKeyword(String text) {
        if (this.keywords == null) {
            this.keywords = new ArrayList();
        }

        this.keywords.add(text);
    }

    public void addDescription(String text) {
        if (this.descriptions == null) {
            this.descriptions = new ArrayList();
        }

        this.descriptions.add(text);
    }

    public void addCategory(String text) {
        if (this.categories == null) {
            this.categories = new ArrayList();
        }

        this.categories.add(text);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // Only namespace 10 with element id 60, 88 or 103 is captured. Each such child is cast to
        // ElementBase to read its text and is not passed to the base class.
        if (namespaceId == 10) {
            switch (elementId) {
                case 60:
                    this.addKeyword(((ElementBase) child).getText());
                    return;
                case 88:
                    this.addDescription(((ElementBase) child).getText());
                    return;
                case 103:
                    this.addCategory(((ElementBase) child).getText());
                    return;
                default:
                    break;
            }
        }

        super.attachChild(namespaceId, elementId, child);
    }
}
