package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Element holding a plot area, a table style and any number of NumberingDefinition items.
 */
public class ChartGroup extends XmlElement3 {

    public ChartGroup(int i, int j){
        super(i, j);
    }

    @Override
    public void attachChild(int namespaceIdentifier, int tagIdentifier, ChildElement3 child){
        // Only namespace 0 is handled here; everything else goes to the base class.
        if(namespaceIdentifier == 0){
        	switch(tagIdentifier){
        	case 1955: 
            	addItem((NumberingDefinition)child);
            	return;
            case 1889: 
            	setTableStyle((TableStyleInfo)child);
            	return;
        	case 1882:
        		setPlotArea((ItemListElement)child);
        		return;
        	default:
        		break;
        	}
        }
        super.attachChild(namespaceIdentifier, tagIdentifier, child);
    }

    public void setPlotArea(ItemListElement item) {
		 this.plotArea = item;
	}
    
    public void setTableStyle(TableStyleInfo T) {
		this.tableStyle = T;
	}
    
	public void addItem(NumberingDefinition def){
        // The list is created on first use, so items stays null when no children were parsed.
        if(items == null)
            items = new ArrayList();
        items.add(def);
    }

  public ItemListElement plotArea;
  public TableStyleInfo tableStyle;
  public List     items;
}
