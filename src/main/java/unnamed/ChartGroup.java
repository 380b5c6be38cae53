/*
 * Gathers children in namespace 0 for its parser: tags 1882 and 1889 fill single slots, while
 * every tag-1955 child is appended to a list in arrival order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Element holding a tblGrid, a tblPr and any number of NumberingDefinition items.
 */
public class ChartGroup extends XmlElement3 {

    public ChartGroup(int i, int j){
        super(i, j);
    }

    @Override
    public void attachChild(int namespaceIdentifier, int tagIdentifier, ChildElement3 child){
        // Any other namespace or tag falls through to the superclass; a child of the wrong type
        // for its tag throws ClassCastException at the cast.
        if(namespaceIdentifier == 0){
        	switch(tagIdentifier){
        	case 1955: 
            	addItem((NumberingDefinition)child);
            	return;
            case 1889: 
            	setTblPr((TableStyleInfo)child);
            	return;
        	case 1882:
        		setTblGrid((ItemListElement)child);
        		return;
        	default:
        		break;
        	}
        }
        super.attachChild(namespaceIdentifier, tagIdentifier, child);
    }

    public void setTblGrid(ItemListElement tblGrid) {
		 this.tblGrid = tblGrid;
	}
    
    public void setTblPr(TableStyleInfo tblPr) {
		this.tblPr = tblPr;
	}
    
	public void addItem(NumberingDefinition def){
        // The list is created lazily, so items stays null until the first NumberingDefinition
        // arrives and readers must treat null as no items.
        if(items == null)
            items = new ArrayList();
        items.add(def);
    }

  public ItemListElement tblGrid;
  public TableStyleInfo tblPr;
  public List     items;
}
