/*
 * Stores the children of one parsed element: under namespace code 35, addChild casts each known
 * local code to its type and keeps it in a field, and createChild builds code 2044 so that cast
 * holds. Anything else goes to ElementBase.
 */
package unnamed;

public class ChartSeriesNode extends ElementBase {
	public ChartSeriesNode(int uri, int localName) {
		super(uri, localName);
	}
	
	public ColorAttributesElement plotArea;
	public void setPlotArea(ColorAttributesElement plotArea) {
		this.plotArea=plotArea;
	}
	public ValueElement2 chartRef;
	public void setChartRef(ValueElement2 chartRef) {
		this.chartRef=chartRef;
	}
	public ValueElement7 primaryRef;
	public void setPrimaryRef(ValueElement7 primaryRef) {
		this.primaryRef=primaryRef;
	}
	public ValueElement7 secondaryRef;
	public void setSecondaryRef(ValueElement7 secondaryRef) {
		this.secondaryRef=secondaryRef;
	}
	
	@Override
	public ChildElement3 createChild(int uri, int localName) {
		// Only code 2044 is built here; the other codes that addChild accepts come from
		// super.createChild.
		if (uri == 35) {
			switch (localName) {
			case 2044:
				return new ValueElement2(uri, localName);
			}
		}
		return super.createChild(uri, localName);
	}
	
	@Override
	public void attachChild(int uri, int localName, ChildElement3 child) {
		// A repeated code replaces the earlier child, and a child of another class under a listed
		// code throws ClassCastException.
		if (uri == 35) {
			switch (localName) {
			case 516:
				setPlotArea((ColorAttributesElement)child);
				return;
			case 2044:
				setChartRef((ValueElement2)child);
				return;
			case 1266:
				setSecondaryRef((ValueElement7)child);
				return;
			case 871:
				setPrimaryRef((ValueElement7)child);
				return;
			}
		}
		super.attachChild(uri, localName, child);
	}
}
