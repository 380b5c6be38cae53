/*
 * attachChild stores each of nine children of namespace token 7 in its own public field through
 * the matching setter. Every other child goes to the superclass, including token-7 children with
 * other token ids.
 */
package unnamed;

/**
 * A spreadsheet drawing's one-cell anchor: collects the child parts registered under namespace
 * token 7 (the from cell, the extent and the anchored shape, group, picture, connector or frame).
 */
public class PartsContainer extends XmlElement3 {
	public GraphicFrameElement graphicFrame;
	public ExtentElement extent;
	public SheetGroupShapeElement groupShape;
	public DrawingPart clientData;
	public ColumnFilterElement from;
	public ContainerHandler2 shape;
	public PublishedMacro connector;
	/**
	 * Filled from token 555 under namespace 7; like every field here, it stays null until that
	 * child is attached.
	 */
	public ShapeStylePart contentPart;
	public MacroElement picture;

	public PartsContainer(int parentToken, int tokenId) {
		super(parentToken, tokenId);
	}


	@Override
	public void attachChild(int parentToken, int tokenId, ChildElement3 child) {
		// Only parentToken 7 is checked, so the same token ids under another namespace skip the
		// switch. Each case casts, so a child of an unexpected class throws ClassCastException,
		// and a repeated token replaces the earlier value.
		if (parentToken == 7) {
			switch (tokenId) {
				case 611:
					this.setConnector((PublishedMacro) child);
					return;
				case 555:
					this.setContentPart((ShapeStylePart) child);
					return;
				case 823:
					this.setExtent((ExtentElement) child);
					return;
				case 912:
					this.setFrom((ColumnFilterElement) child);
					return;
				case 957:
					this.setGroupShape((SheetGroupShapeElement) child);
					return;
				case 487:
					this.setClientData((DrawingPart) child);
					return;
				case 1414:
					this.setPicture((MacroElement) child);
					return;
				case 932:
					this.setGraphicFrame((GraphicFrameElement) child);
					return;
				case 1755:
					this.setShape((ContainerHandler2) child);
					return;
				default:
					break;
			}
		}
		super.attachChild(parentToken, tokenId, child);
	}

	public void setGroupShape(SheetGroupShapeElement v) {
		groupShape = v;
	}

	public void setClientData(DrawingPart v) {
		clientData = v;
	}

	public void setShape(ContainerHandler2 v) {
		shape = v;
	}

	public void setPicture(MacroElement v) {
		picture = v;
	}

	public void setContentPart(ShapeStylePart v) {
		contentPart = v;
	}

	public void setConnector(PublishedMacro v) {
		connector = v;
	}

	public void setFrom(ColumnFilterElement v) {
		from = v;
	}

	public void setGraphicFrame(GraphicFrameElement v) {
		graphicFrame = v;
	}

	public void setExtent(ExtentElement v) {
		extent = v;
	}
}
