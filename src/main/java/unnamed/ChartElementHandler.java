/*
 * Collects the parts of a chart element as its children arrive. The plot area goes into a
 * ChildListElement field, and eight styled sub-elements go into StyleElement9 fields. attachChild
 * routes each child by its namespace and id to one setter, and every id it does not match is
 * passed to the base class.
 */
package unnamed;

public class ChartElementHandler extends XmlElement3 {
	public ChildListElement plotArea;
	public StyleElement9 gridlines;
	public StyleElement9 title;
	public StyleElement9 legend;
	public StyleElement9 trendline;
	public StyleElement9 dataLabels;
	public StyleElement9 upBars;
	public StyleElement9 downBars;
	public StyleElement9 dropLines;

	public ChartElementHandler(int namespace, int id) {
		super(namespace, id);
	}
	public void setPlotArea(ChildListElement plotArea){
		this.plotArea = plotArea;
	}
	public void setTitle(StyleElement9 style){
		this.title = style;
	}
	public void setLegend(StyleElement9 legend){
		this.legend = legend;
	}
	public void setDataLabels(StyleElement9 val){
		this.dataLabels = val;
	}
	public void setGridlines(StyleElement9 style){
		this.gridlines = style ;
	}
	public void setTrendline(StyleElement9 val){
		this.trendline = val;
	}
	public void setUpBars(StyleElement9 val){
		this.upBars = val;
	}
	public void setDownBars(StyleElement9 val){
		this.downBars = val;
	}
	public void setDropLines(StyleElement9 val){
		this.dropLines = val;
	}

	
	/**
	 * Only namespace 0 is matched here. An unknown id leaves the inner switch, and any other
	 * namespace leaves the outer one, so both reach super.attachChild. Each setter overwrites its
	 * field, so if an id repeats, the last child wins. A matched id whose child has a different
	 * class fails at the cast with ClassCastException.
	 */
	public void attachChild(int namespace, int id, ChildElement3 child) {
		switch(namespace){
		case 0:
			switch(id){
			case 824:
				setPlotArea((ChildListElement) child);return;
			case 378	:
				setTitle((StyleElement9)child);return;
			case 1044 :
				setLegend((StyleElement9)child);return;
			case 1045 :
				setDataLabels((StyleElement9)child);return;
			case 1102 :
				setGridlines((StyleElement9)child);return;
			case 1569	:
				setTrendline((StyleElement9)child);return;
			case 1940	:
				setUpBars((StyleElement9)child);return;
			case 1948	:
				setDownBars((StyleElement9)child);return;
			case 1956	:
				setDropLines((StyleElement9)child);return;
			}
		}
		super.attachChild(namespace, id, child);
	}

}
