/*
 * Holds the child elements of a chart node, filled in as a parser reports each child through
 * addChild. Namespace 0 children with tag ids 1008, 1479, 1635, 1637, 1778 and 1847 are cast and
 * stored in the title, axis, series, legend, plot and grid fields. Any other child goes to
 * ElementBase.addChild.
 */
package unnamed;

public class ChartChildren extends ElementBase {
	public HslAdjust titleElement;
	public ValueElement28 axisElement;
	public ValueElement37 seriesElement;
	public ColorSpec legendElement;
	public StyleListElement plotElement;
	public ColorElement3 gridElement;

	public ChartChildren(int namespaceId, int tagId) {
		super(namespaceId, tagId);
	}

	@Override
	public void attachChild(int namespaceId, int tagId, ChildElement3 element) {
		// A child whose type differs from the one expected for its tag fails the cast with
		// ClassCastException, and a repeated tag replaces the earlier element.
		switch (namespaceId) {
			case 0:
				switch (tagId) {
					case 1008:
						setTitleElement((HslAdjust) element);
						return;
					case 1479:
						setAxisElement((ValueElement28) element);
						return;
					case 1635:
						setSeriesElement((ValueElement37) element);
						return;
					case 1637:
						setLegendElement((ColorSpec) element);
						return;
					case 1778:
						setPlotElement((StyleListElement) element);
						return;
					case 1847:
						setGridElement((ColorElement3) element);
						return;
				}
				break;
		}
		super.attachChild(namespaceId, tagId, element);
	}

	public void setSeriesElement(ValueElement37 value) {
		this.seriesElement = value;
	}

	public void setPlotElement(StyleListElement value) {
		this.plotElement = value;
	}

	public void setGridElement(ColorElement3 value) {
		this.gridElement = value;
	}

	public void setLegendElement(ColorSpec value) {
		this.legendElement = value;
	}

	public void setAxisElement(ValueElement28 value) {
		this.axisElement = value;
	}

	public void setTitleElement(HslAdjust value) {
		this.titleElement = value;
	}
}
