/*
 * Holds the typed children of one parsed element. Under namespace code 35, addChild casts each
 * known local code to a fixed type and stores it in its own field, and any other code or namespace
 * goes to ElementBase. createChild builds the types of the children whose class differs from the
 * one the base class builds, so that each cast succeeds.
 */
package unnamed;

public class BlockElement extends ElementBase {
	public BlockElement(int uri, int localName) {
		super(uri, localName);
	}
	
	/**
	 * This field and the next eighteen, plus dataRef further down, share the ValueElement7 type
	 * and differ only in which local code fills them. Swapping two case labels would quietly store
	 * values in the wrong field.
	 */
	public ValueElement7 titleRef;
	/**
	 * Each field holds at most one child: a repeated code keeps only the last one. The fields are
	 * public, so addChild is not the only way they get set.
	 */
	public void setTitleRef(ValueElement7 titleRef) {
		this.titleRef=titleRef;
	}
	public ValueElement7 categoryRef;
	public void setCategoryRef(ValueElement7 categoryRef) {
		this.categoryRef=categoryRef;
	}
	public ValueElement7 valueRef;
	public void setValueRef(ValueElement7 valueRef) {
		this.valueRef=valueRef;
	}
	public ValueElement7 errorBarRef;
	public void setErrorBarRef(ValueElement7 errorBarRef) {
		this.errorBarRef=errorBarRef;
	}
	public ValueElement7 dataLabelRef;
	public void setDataLabelRef(ValueElement7 dataLabelRef) {
		this.dataLabelRef=dataLabelRef;
	}
	public ValueElement7 trendlineRef;
	public void setTrendlineRef(ValueElement7 trendlineRef) {
		this.trendlineRef=trendlineRef;
	}
	public ValueElement7 dropLineRef;
	public void setDropLineRef(ValueElement7 dropLineRef) {
		this.dropLineRef=dropLineRef;
	}
	public ValueElement7 hiLoRef;
	public void setHiLoRef(ValueElement7 hiLoRef) {
		this.hiLoRef=hiLoRef;
	}
	public ValueElement7 upBarRef;
	public void setUpBarRef(ValueElement7 upBarRef) {
		this.upBarRef=upBarRef;
	}
	public ValueElement7 downBarRef;
	public void setDownBarRef(ValueElement7 downBarRef) {
		this.downBarRef=downBarRef;
	}
	public ValueElement7 markerRef;
	public void setMarkerRef(ValueElement7 markerRef) {
		this.markerRef=markerRef;
	}
	public ValueElement7 smoothRef;
	public void setSmoothRef(ValueElement7 smoothRef) {
		this.smoothRef=smoothRef;
	}
	public ValueElement7 shapeRef;
	public void setShapeRef(ValueElement7 shapeRef) {
		this.shapeRef=shapeRef;
	}
	public ValueElement7 gapRef;
	public void setGapRef(ValueElement7 gapRef) {
		this.gapRef=gapRef;
	}
	public ValueElement7 overlapRef;
	public void setOverlapRef(ValueElement7 overlapRef) {
		this.overlapRef=overlapRef;
	}
	public ValueElement7 bubbleRef;
	public void setBubbleRef(ValueElement7 bubbleRef) {
		this.bubbleRef=bubbleRef;
	}
	public ValueElement7 lineRef;
	public void setLineRef(ValueElement7 lineRef) {
		this.lineRef=lineRef;
	}
	public ValueElement7 pieRef;
	public void setPieRef(ValueElement7 pieRef) {
		this.pieRef=pieRef;
	}
	public ValueElement7 radarRef;
	public void setRadarRef(ValueElement7 radarRef) {
		this.radarRef=radarRef;
	}
	/**
	 * From here on most fields have their own type, so a child under a listed code whose class
	 * differs from the cast throws ClassCastException inside addChild.
	 */
	public ShapeProperties2 shapeProperties;
	public void setShapeProperties(ShapeProperties2 shapeProperties) {
		this.shapeProperties=shapeProperties;
	}
	public MarkupElement468 chartFormat;
	public void setChartFormat(MarkupElement468 chartFormat) {
		this.chartFormat=chartFormat;
	}
	public ValAttributeElement3 axisGroup;
	public void setAxisGroup(ValAttributeElement3 axisGroup) {
		this.axisGroup=axisGroup;
	}
	public TextAttributes dataSeries;
	public void setDataSeries(TextAttributes dataSeries) {
		this.dataSeries=dataSeries;
	}
	public ColorStyleHandler style;
	public void setStyle(ColorStyleHandler style) {
		this.style=style;
	}
	public ColorAttributesElement plotArea;
	public void setPlotArea(ColorAttributesElement plotArea) {
		this.plotArea=plotArea;
	}
	public MeasureElement trendline;
	public void setTrendline(MeasureElement trendline) {
		this.trendline=trendline;
	}
	public ValueElement11 errorBars;
	public void setErrorBars(ValueElement11 errorBars) {
		this.errorBars=errorBars;
	}
	/**
	 * dataPoint, minValueLabel and maxValueLabel share StringValueElement4 and are told apart only
	 * by codes 1074, 1848 and 1849.
	 */
	public StringValueElement4 dataPoint;
	public void setDataPoint(StringValueElement4 dataPoint) {
		this.dataPoint=dataPoint;
	}
	public CellShadingProps chartData;
	public void setChartData(CellShadingProps chartData) {
		this.chartData=chartData;
	}
	/**
	 * Filled by code 1742, away from the other ValueElement7 references in the switch.
	 */
	public ValueElement7 dataRef;
	public void setDataRef(ValueElement7 dataRef) {
		this.dataRef=dataRef;
	}
	public BorderElement chartTitle;
	public void setChartTitle(BorderElement chartTitle) {
		this.chartTitle=chartTitle;
	}
	public ChildContainerElement textBody;
	public void setTextBody(ChildContainerElement textBody) {
		this.textBody=textBody;
	}
	public CombineElement lineFormat;
	public void setLineFormat(CombineElement lineFormat) {
		this.lineFormat=lineFormat;
	}
	public WmlValueElement2 fillFormat;
	public void setFillFormat(WmlValueElement2 fillFormat) {
		this.fillFormat=fillFormat;
	}
	public RunFontsElement legend;
	public void setLegend(RunFontsElement legend) {
		this.legend=legend;
	}
	public MarkupElement540 legendEntry;
	public void setLegendEntry(MarkupElement540 legendEntry) {
		this.legendEntry=legendEntry;
	}
	public VerticalAlign3 dataTable;
	public void setDataTable(VerticalAlign3 dataTable) {
		this.dataTable=dataTable;
	}
	public StringValueElement4 minValueLabel;
	public void setMinValueLabel(StringValueElement4 minValueLabel) {
		this.minValueLabel=minValueLabel;
	}
	public StringValueElement4 maxValueLabel;
	public void setMaxValueLabel(StringValueElement4 maxValueLabel) {
		this.maxValueLabel=maxValueLabel;
	}
	/**
	 * Code 2044 fills this IntValueElement3 here, while the same code under ChartSeriesNode is
	 * built as a ValueElement2, so the type for a code depends on the parent class.
	 */
	public IntValueElement3 userShapes;
	public void setUserShapes(IntValueElement3 userShapes) {
		this.userShapes=userShapes;
	}
	
	@Override
	public void attachChild(int uri, int localName, ChildElement3 child) {
		// Every case returns after storing, so a matched child never reaches super.addChild; only
		// unmatched codes do.
		if (uri == 35) {
			switch (localName) {
			// The cases are not in numeric order. Java rejects duplicate case labels, so each
			// local code maps to exactly one field.
			case 2049:
				setTitleRef((ValueElement7)child);
				return;
			case 294:
				setCategoryRef((ValueElement7)child);
				return;
			case 295:
				setValueRef((ValueElement7)child);
				return;
			case 439:
				setErrorBarRef((ValueElement7)child);
				return;
			case 576:
				setDataLabelRef((ValueElement7)child);
				return;
			case 760:
				setTrendlineRef((ValueElement7)child);
				return;
			case 789:
				setDropLineRef((ValueElement7)child);
				return;
			case 1016:
				setHiLoRef((ValueElement7)child);
				return;
			case 1021:
				setUpBarRef((ValueElement7)child);
				return;
			case 1035:
				setDownBarRef((ValueElement7)child);
				return;
			case 1278:
				setMarkerRef((ValueElement7)child);
				return;
			case 1321:
				setSmoothRef((ValueElement7)child);
				return;
			case 1360:
				setShapeRef((ValueElement7)child);
				return;
			case 1593:
				setGapRef((ValueElement7)child);
				return;
			case 1664:
				setOverlapRef((ValueElement7)child);
				return;
			case 1734:
				setBubbleRef((ValueElement7)child);
				return;
			case 1771:
				setLineRef((ValueElement7)child);
				return;
			case 1799:
				setPieRef((ValueElement7)child);
				return;
			case 2026:
				setRadarRef((ValueElement7)child);
				return;
			case 779:
				setShapeProperties((ShapeProperties2)child);
				return;
			case 870:
				setChartFormat((MarkupElement468)child);
				return;
			case 997:
				setAxisGroup((ValAttributeElement3)child);
				return;
			case 1074:
				setDataPoint((StringValueElement4)child);
				return;
			case 1082:
				setDataSeries((TextAttributes)child);
				return;
			case 1515:
				setErrorBars((ValueElement11)child);
				return;
			// Code 516 maps to ColorAttributesElement here, just as it does in ChartSeriesNode.
			case 516:
				setPlotArea((ColorAttributesElement)child);
				return;
			case 1764:
				setTrendline((MeasureElement)child);
				return;
			case 1982:
				setStyle((ColorStyleHandler)child);
				return;
			case 1672:
				setChartData((CellShadingProps)child);
				return;
			case 1742:
				setDataRef((ValueElement7)child);
				return;
			case 316:
				setChartTitle((BorderElement)child);
				return;
			case 1511:
				setTextBody((ChildContainerElement)child);
				return;
			case 768:
				setLineFormat((CombineElement)child);
				return;
			case 770:
				setFillFormat((WmlValueElement2)child);
				return;
			case 1507:
				setLegend((RunFontsElement)child);
				return;
			case 1449:
				setLegendEntry((MarkupElement540)child);
				return;
			case 2032:
				setDataTable((VerticalAlign3)child);
				return;
			case 1848:
				setMinValueLabel((StringValueElement4)child);
				return;
			case 1849:
				setMaxValueLabel((StringValueElement4)child);
				return;
			case 2044:
				setUserShapes((IntValueElement3)child);
				return;
			}
		}
		// Unmatched children, including any under namespaces other than 35, are left to
		// ElementBase, and this class stores nothing for them.
		super.attachChild(uri, localName, child);
	}	

	@Override
	public ChildElement3 createChild(int uri, int localName) {
		if (uri == 35) {
			switch (localName) {
			case 316: // bdr
				return new BorderElement(uri, localName);
			case 516: // color
				return new ColorAttributesElement(uri, localName);
			case 768: // eastAsianLayout
				return new CombineElement(uri, localName);
			case 770: // effect
				return new WmlValueElement2(uri, localName);
			case 779: // em
				return new ShapeProperties2(uri, localName);
			case 997: // highlight
				return new ValAttributeElement3(uri, localName);
			case 1074: // kern
				return new StringValueElement4(uri, localName);
			case 1082: // lang
				return new TextAttributes(uri, localName);
			case 1507: // rFonts
				return new RunFontsElement(uri, localName);
			case 1511: // rPrChange
				return new ChildContainerElement(uri, localName);
			case 1515: // rStyle
				return new ValueElement11(uri, localName);
			case 1672: // shd
				return new CellShadingProps(uri, localName);
			case 1764: // spacing
				return new MeasureElement(uri, localName);
			case 1848: // sz
				return new StringValueElement4(uri, localName);
			case 1849: // szCs
				return new StringValueElement4(uri, localName);
			case 1982: // u
				return new ColorStyleHandler(uri, localName);
			case 2032: // vertAlign
				return new VerticalAlign3(uri, localName);
			case 2044: // w
				return new IntValueElement3(uri, localName);
			}
		}
		return super.createChild(uri, localName);
	}
}
