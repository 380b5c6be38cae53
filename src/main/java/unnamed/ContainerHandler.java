/*
 * Element handler that gathers child elements with tag 1851 in namespace 0 into a list; every
 * other child is handed to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ContainerHandler extends XmlElement3 {

	  public List items;

	  public ContainerHandler(int namespace, int root)
	  {
	    super(namespace, root);
	  }

	  @Override
	  public void attachChild(int namespace, int tag, ChildElement3 value)
	  {
	    // The cast assumes a 1851 child is an AlignedPositionElement, otherwise
	    // ClassCastException.
	    if (namespace == 0) {
	      switch ( tag) {
	        case 1851:
	        	
	          addItem((AlignedPositionElement) value);
	          return;
	        default:
	          break;
	      }

	    }
	    super.attachChild(namespace, tag, value);
	  }

	  public void addItem(AlignedPositionElement item)
	  {
	    // items stays null until the first matching child, so readers must treat null as none.
	    if (items == null)
	      items = new ArrayList();

	    items.add(item);
	  }

	}
