/*
 * Collects the child elements of a shape style by namespace and tag code: two DrawingContainer
 * references, an integer-valued style reference and a property list. Other children go to
 * XmlElement3.
 */
package unnamed;

public class ShapeStyle3 extends XmlElement3
{

	public DrawingContainer fillRef;
	
	public ListElement shapeProperties;
	
	public IntValueElement3 styleRef;	
	
	public DrawingContainer lnRef;


	
	public ShapeStyle3(int uri, int tag)
	{
		super(uri, tag);
	}
	
	/**
	 * Matches only namespace 1. An unmatched tag there falls out of both switches to
	 * super.attachChild. A child of the wrong class throws ClassCastException on the cast, and a
	 * repeated tag replaces the earlier child.
	 */
	@Override
	public void attachChild(int namespace, int tag, ChildElement3 child) {
		
		switch(namespace)
		{
			case 1:
				switch(tag)
				{
					case 750:
						this.setFillRef((DrawingContainer)child);
						return;
					case 2000:
						this.setLnRef((DrawingContainer)child);
						return;	
					case 922:
						this.setStyleRef((IntValueElement3)child);
						return;
					case 824:
						this.setShapeProperties((ListElement)child);
						return;
	
				}
		}
		
		super.attachChild(namespace, tag, child);
	}
	
	
	public void setShapeProperties(ListElement shapeProperties) {
		this.shapeProperties = shapeProperties;
	}

	public void setStyleRef(
			IntValueElement3 styleRef) {
		this.styleRef = styleRef;
	}


	public void setFillRef(DrawingContainer fillRef) {
		this.fillRef = fillRef;
	}


	public void setLnRef(DrawingContainer lnRef) {
		this.lnRef = lnRef;
	}
}
