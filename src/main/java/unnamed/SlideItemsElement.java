/*
 * Element node that gathers children with the pair (35, 887) into the items list in arrival order
 * and passes all others to the base class. The list is created on the first item, so it stays null
 * for an element without items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SlideItemsElement extends ElementBase
{
    public List items;
    
    public SlideItemsElement(final int n, final int n2) {
        super(n, n2);
    }
    
    @Override
    public void addChildElement(final int n, final int n2, final ChildElement3 childElement3Impl) {
        if (n == 35) {
            switch (n2) {
                case 887: {
                    this.addItem((WordIdElement)childElement3Impl);
                    return;
                }
            }
        }
        super.addChildElement(n, n2, childElement3Impl);
    }
    
    public void addItem(final WordIdElement wordIdElement) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(wordIdElement);
    }
}
