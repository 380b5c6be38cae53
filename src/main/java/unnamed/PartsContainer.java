package unnamed;

/**
 * Collects the child parts registered under namespace token 7.
 */
public class PartsContainer extends XmlElement3 {
	public StyleElement4 axisPart;
	public ExtentElement chartPart;
	public ParentElement dataLabelPart;
	public DrawingPart drawingPart;
	public ColumnFilterElement fillPart;
	public ContainerHandler2 legendPart;
	public PublishedMacro linePart;
	public ShapeStylePart shapeStylePart;
	public MacroElement titlePart;

	public PartsContainer(int parentToken, int tokenId) {
		super(parentToken, tokenId);
	}


	@Override
	public void attachChild(int parentToken, int tokenId, ChildElement3 child) {
		// Only namespace token 7 is handled here; any other namespace or unlisted token goes to
		// the base class.
		if (parentToken == 7) {
			switch (tokenId) {
				case 611:
					// Each cast assumes the child built for that token has the matching type; a
					// mismatch throws ClassCastException.
					this.setLinePart((PublishedMacro) child);
					return;
				case 555:
					this.setShapeStylePart((ShapeStylePart) child);
					return;
				case 823:
					this.setChartPart((ExtentElement) child);
					return;
				case 912:
					this.setFillPart((ColumnFilterElement) child);
					return;
				case 957:
					this.setDataLabelPart((ParentElement) child);
					return;
				case 487:
					this.setDrawingPart((DrawingPart) child);
					return;
				case 1414:
					this.setTitlePart((MacroElement) child);
					return;
				case 932:
					this.setAxisPart((StyleElement4) child);
					return;
				case 1755:
					this.setLegendPart((ContainerHandler2) child);
					return;
				default:
					break;
			}
		}
		// Reached only when no case above matched, because every case returns.
		super.attachChild(parentToken, tokenId, child);
	}

	public void setDataLabelPart(ParentElement v) {
		dataLabelPart = v;
	}

	public void setDrawingPart(DrawingPart v) {
		drawingPart = v;
	}

	public void setLegendPart(ContainerHandler2 v) {
		legendPart = v;
	}

	public void setTitlePart(MacroElement v) {
		titlePart = v;
	}

	public void setShapeStylePart(ShapeStylePart v) {
		shapeStylePart = v;
	}

	public void setLinePart(PublishedMacro v) {
		linePart = v;
	}

	public void setFillPart(ColumnFilterElement v) {
		fillPart = v;
	}

	public void setAxisPart(StyleElement4 v) {
		axisPart = v;
	}

	public void setChartPart(ExtentElement v) {
		chartPart = v;
	}
}
