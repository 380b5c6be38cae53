/*
 * Element node that routes children from code group 1 into fields: single slots for codes 824, 306
 * and 2063, and lazily created lists for codes 292 and 1655. createChild builds a TableParts2 for
 * code 1655, which is the type onChildElement later casts that child to. Everything else is passed
 * to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerNode2 extends ElementBase {
    public List rowItems;
    public ChildList firstItem;
    public List cellItems;
    public FallbackElement27 secondItem;
    public Theme thirdItem;

    public ContainerNode2(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 childelement)
    {
        if(i == 1)
        {
            switch(j)
            {
            // Each case returns, so a matched child is not also passed to the base handler. A
            // repeated single-slot child replaces the earlier one.
            case 292: 
                addRowItem((LongValueElement2)childelement);
                return;

            case 306: 
                setSecondItem((FallbackElement27)childelement);
                return;

            case 824: 
                setFirstItem((ChildList)childelement);
                return;

            case 1655: 
                addCellItem((TableParts2)childelement);
                return;

            case 2063: 
                setThirdItem((Theme)childelement);
                return;
            }
        }
        
        super.attachChild(i, j, childelement);
    }

    
    public void setFirstItem(ChildList childlist)
    {
        firstItem = childlist;
    }

    
    public void setSecondItem(FallbackElement27 listelement4)
    {
        secondItem = listelement4;
    }

    
    /**
     * Both list adders create their list on first use, so either list stays null until a matching
     * child arrives.
     */
    public void addCellItem(TableParts2 tableparts)
    {
        if(cellItems == null)
            cellItems = new ArrayList();
        cellItems.add(tableparts);
    }

    @Override
    public ChildElement3 createChild(int i, int j)
    {
        if(i == 1)
            switch(j)
            {
            case 1655: 
                return new TableParts2(i, j);
            }
        return super.createChild(i, j);
    }

    
    public void addRowItem(LongValueElement2 longvalueelement)
    {
        if(rowItems == null)
            rowItems = new ArrayList();
        rowItems.add(longvalueelement);
    }

    
    public void setThirdItem(Theme theme)
    {
        thirdItem = theme;
    }
}
