/*
 * Collects up to five typed children of one XML element and has no attributes of its own.
 * attachChild claims a child only when the parent type is 0 and the xml type is one of 1977, 824,
 * 1319, 1760 or 1807, and stores it in the matching field. Every other child is handed to
 * XmlElement3. Codes 1319, 1760 and 1807 also appear in ContainerHandler2 under parent type 7, but
 * 1319 is cast to StyleSettings here rather than PartReferences.
 */
package unnamed;

public class ContainerHandlerB extends XmlElement3
{
	public ShapePropertyElement chartLayout;
	public ChartRefs chartRefs;
	public ChartContainer2 chartContainer;
	public ChildListElement childListElement;
	public StyleSettings styleSettings;
	
	public ContainerHandlerB(int parentType, int xmlType) {
		super(parentType, xmlType);
	}

	@Override
	public void attachChild(int parentType, int xmlType, ChildElement3 child) {
		// Stays false for any pair not matched below, so the superclass sees it.
		boolean isHandled = false;
		
		switch (parentType) {
			case 0:
				switch (xmlType) {
					case 1977:
						// A second child with the same code overwrites the earlier one rather than
						// adding to it.
						setChartContainer((ChartContainer2)child);
						isHandled = true;
						break;
					case 824:
						setChildListElement((ChildListElement)child);
						isHandled = true;
						break;
					case 1319:
						setStyleSettings((StyleSettings)child);
						isHandled = true;
						break;
					case 1760:
						setChartLayout((ShapePropertyElement)child);
						isHandled = true;
						break;
					case 1807:
						setChartRefs((ChartRefs)child);
						isHandled = true;
						break;
					default :
						break;
				}
				break;
			default :
				break;
		}
		
		if (!isHandled)
			super.attachChild(parentType, xmlType, child);
	}
	
	public void setChildListElement(ChildListElement childListElement)
	{
	    this.childListElement = childListElement;
	}
	
	public void setChartRefs(ChartRefs chartRefs)
	{
	    this.chartRefs = chartRefs;
	}
	
	public void setStyleSettings(StyleSettings styleSettings)
	{
	    this.styleSettings = styleSettings;
	}
	
	public void setChartLayout(ShapePropertyElement chartLayout)
	{
	    this.chartLayout = chartLayout;
	}
	
	public void setChartContainer(ChartContainer2 chartContainer)
	{
	    this.chartContainer = chartContainer;
	}
}
