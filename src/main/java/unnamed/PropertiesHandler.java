/*
 * Element handler that routes three namespace-0 child tags into single fields: 772 to styleRef,
 * 774 to sizeRef, 1132 to anchor. Any other child goes to the superclass.
 */
package unnamed;

@SuppressWarnings("unchecked")
public class PropertiesHandler extends XmlElement3 {

	  public CellProps anchor;
	  public ChildRecordSet sizeRef;
	  public FillStyle styleRef;

	  public PropertiesHandler(int namespace, int root)
	  {
	    super(namespace, root);
	  }

	  @Override
	  public void attachChild(int namespace, int tag, ChildElement3 value)
	  {
	    if (namespace == 0) {
	      // With no default case, an unmatched tag falls through to the super call; a repeated tag
	      // overwrites the earlier child.
	      switch ( tag) {
	        
	        case 772:
	        	
	          setStyle((FillStyle) value);
	          return;
	        case 774:
	          setSize((ChildRecordSet) value);
	          return;
	        case 1132:
	        	
	          setAnchor((CellProps) value);
	          return;
	        
	      }

	    }
	    super.attachChild(namespace, tag, value);
	  }

	  public void setAnchor(CellProps anchor)
	  {
	    this.anchor = anchor;
	  }

	  public void setSize(ChildRecordSet sizeRef)
	  {
	    this.sizeRef = sizeRef;
	  }

	  public void setStyle(FillStyle styleRef)
	  {
	    this.styleRef = styleRef;
	  }

	}
