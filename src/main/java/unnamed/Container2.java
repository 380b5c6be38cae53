/*
 * Collects selected child elements into one list in arrival order. For first code 10, two element
 * codes are stored as the child object itself and a long list of others as the child's text.
 * Everything else is passed to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Container2
    extends ElementBase
{
    public List items;

    public Container2(int i, int j)
    {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 child)
    {
        if(i == 10)
            switch(j)
            {
            // Codes 156 and 9 keep the whole child object, so items can mix objects and strings.
            case 156: 
            case 9:
                addItem(child);
                return;

            case 1:
            case 4:
            case 15:
            case 16:
            case 17:
            case 21:
            case 22:
            case 26:
            case 31:
            case 36:
            case 39:
            case 40:
            case 43:
            case 44:
            case 47:
            case 52:
            case 57:
            case 69:
            case 78:
            case 79:
            case 83:
            case 84:
            case 86:
            case 102:
            case 105:
            case 106:
            case 114:
            case 118:
            case 120:
            case 122:
            case 127:
            case 129:
            case 130:
            case 132:
            case 133:
            case 138:
            case 151:
            case 158:
            case 159:
            case 160:
            case 161:
            case 165:
            case 166:
            case 167:
            case 171:
            case 174:
            case 180:
            case 182:
            case 186:
            case 187:
                // Only the text is kept, and the cast requires these children to be ElementBase
                // instances.
                addItem(((ElementBase)child).getText());
                return;
            }
        // Any other pair, including any first code other than 10, is left to the base class.
        super.attachChild(i, j, child);
    }

    public void addItem(Object obj)
    {
        // The list is created on first use, so items stays null when nothing was added.
        if(items == null)
            items = new ArrayList();
        items.add(obj);
    }
}
