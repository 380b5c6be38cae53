/*
 * Holds the parsed attributes and child elements of a text body properties element. startElement
 * converts the attributes through enum lookups or keeps them as raw strings, and addChild routes
 * each child by namespace and local index to its field. Children not listed, and any other
 * namespace, go to Element2.addChild. Fields stay null until their attribute or child appears, and
 * a repeated child replaces the earlier one.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * A CT_TextBodyProperties element.
 */
public class TextBodyProperties extends XmlElement3 {

	/**
	 * Anchor.
	 */
	public TabAlignment anchor;
	/**
	 * Anchor center.
	 */
	public Boolean anchorCtr;
	/**
	 * Horizontal Overflow.
	 */
	public TextOverflow horzOverflow;
	/**
	 * Bottom margin.
	 */
	public String marB;
	/**
	 * Left margin.
	 */
	public String marL;
	/**
	 * Right margin.
	 */
	public String marR;
	/**
	 * Top margin.
	 */
	public String marT;
	/**
	 * Vertical text type.
	 */
	public VerticalType vertical;
	/**
	 * Preset text warp.
	 */
	public LineShapeElement prstTxWarp;
	/**
	 * Auto Fit.
	 */
	public TextAutofit textAutofit;
	/**
	 * Set only by addChild; the attribute handling in startElement never touches these child
	 * fields.
	 */
	public TextBoxElement bodyFill;
	public FallbackElement17 scene;
	public PictureElement shape3d;
	public LegacyDrawingPart flatText;
	public EmptyElement forceAA;
	public ParentNode parentNode;
	/**
	 * All six CellProps fields share one type, so only the local index in addChild decides which one a
	 * child fills.
	 */
	public CellProps bottomInset;
	public CellProps leftInset;
	public CellProps rightInset;
	public CellProps topInset;
	public CellProps spcCol;
	public CellProps rtlCol;
	public ReportPartContainer extList;

	/**
	 * Create a TextBodyProperties element.
	 * 
	 * @param namespaceID Namespace id
	 * @param localID Local id
	 */
	public TextBodyProperties(final int namespaceID, final int localID) {
		super(namespaceID, localID);
	}

	/**
	 * Set margin bottom.
	 * @param sdarg margin
	 */
	public void setMarB(final String sdarg) {
		marB = sdarg;
	}

	/**
	 * Set margin left.
	 * @param dmarL margin
	 */
	public void setMarL(final String dmarL) {
		marL = dmarL;
	}

	/**
	 * Set margin right.
	 * @param dmarR margin
	 */
	public void setMarR(final String dmarR) {
		marR = dmarR;
	}

	/**
	 * Set margin top.
	 * @param dmarT margin
	 */
	public void setMarT(final String dmarT) {
		marT = dmarT;
	}

	/**
	 * Process child.
	 */
	@Override
	public void addChild(final int namespaceIndex2, final int localIndex2, final ChildElement3 peg) {
		// Only namespace index 0 is handled; the inner cases return, so these children never reach
		// the superclass. An unlisted local index falls out of both switches to super.addChild.
		switch (namespaceIndex2) {
			case 0:
				switch (localIndex2) {
					case 347:
						// The cast relies on the parser supplying the matching type for this
						// index; any other type throws ClassCastException.
						setBodyFill((TextBoxElement) peg);
						return;
					case 447:
						setTextAutofit((TextAutofit) peg);
						return;
					case 824:
						setParentNode((ParentNode) peg);
						return;
					case 927:
						setShape3d((PictureElement) peg);
						return;
					case 956:
						setForceAA((EmptyElement) peg);
						return;
					case 984:
						setScene((FallbackElement17) peg);
						return;
					case 1133:
						setLeftInset((CellProps) peg);
						return;
					case 1134:
						setTopInset((CellProps) peg);
						return;
					case 1136:
						setRightInset((CellProps) peg);
						return;
					case 1138:
						setBottomInset((CellProps) peg);
						return;
					case 1142:
						setSpcCol((CellProps) peg);
						return;
					case 1143:
						setRtlCol((CellProps) peg);
						return;
					case 1273:
						setFlatText((LegacyDrawingPart) peg);
						return;
					case 1394:
						setPrstTxWarp((LineShapeElement) peg);
						return;
					case 1748:
						setExtList((ReportPartContainer) peg);
						return;
				}
		}

		super.addChild(namespaceIndex2, localIndex2, peg);
	}

	public void setScene(final FallbackElement17 dscene) {
		this.scene = dscene;
	}

	public void setAnchor(final TabAlignment danchor) {
		this.anchor = danchor;
	}

	public void setFlatText(final LegacyDrawingPart dflatText) {
		this.flatText = dflatText;
	}

	public void setForceAA(final EmptyElement dforceAA) {
		this.forceAA = dforceAA;
	}

	public void setParentNode(final ParentNode dparentNode) {
		this.parentNode = dparentNode;
	}

	public void setVertical(final VerticalType dvertical) {
		this.vertical = dvertical;
	}

	public void setTextAutofit(final TextAutofit dtextAutofit) {
		this.textAutofit = dtextAutofit;
	}

	public void setPrstTxWarp(final LineShapeElement dprstTxWarp) {
		this.prstTxWarp = dprstTxWarp;
	}

	public void setBodyFill(final TextBoxElement dbodyFill) {
		this.bodyFill = dbodyFill;
	}

	public void setHorzOverflow(final TextOverflow dhorzOverflow) {
		this.horzOverflow = dhorzOverflow;
	}

	public void setShape3d(final PictureElement dshape3d) {
		this.shape3d = dshape3d;
	}

	public void setExtList(final ReportPartContainer dextList) {
		this.extList = dextList;
	}

	public void setLeftInset(final CellProps dleftInset) {
		this.leftInset = dleftInset;
	}

	public void setAnchorCtr(final Boolean danchorCenter) {
		this.anchorCtr = danchorCenter;
	}

	public void setTopInset(final CellProps dtopInset) {
		this.topInset = dtopInset;
	}

	public void setRightInset(final CellProps drightInset) {
		this.rightInset = drightInset;
	}

	public void setBottomInset(final CellProps dbottomInset) {
		this.bottomInset = dbottomInset;
	}

	public void setSpcCol(final CellProps dspcCol) {
		this.spcCol = dspcCol;
	}

	public void setRtlCol(final CellProps drtlCol) {
		this.rtlCol = drtlCol;
	}

	/**
	 * Process attributes.
	 */
	@Override
	public void startElement(final String uriInput, final String localName, final String qNamei, final Attributes attrs) {
		// Each attribute is optional; an absent one leaves its field as it was, so earlier values
		// survive.
		String attr = attrs.getValue("anchor");
		if (attr != null) {
			setAnchor(TabAlignment.fromXmlValue(attr));
		}
		attr = attrs.getValue("anchorCtr");
		if (attr != null) {
			setAnchorCtr(BooleanParser.valueOf(attr));
		}
		attr = attrs.getValue("horzOverflow");
		if (attr != null) {
			setHorzOverflow(TextOverflow.fromValue(attr));
		}
		attr = attrs.getValue("marB");
		if (attr != null) {
			setMarB(attr);
		}
		attr = attrs.getValue("marL");
		if (attr != null) {
			setMarL(attr);
		}
		attr = attrs.getValue("marR");
		if (attr != null) {
			setMarR(attr);
		}
		attr = attrs.getValue("marT");
		if (attr != null) {
			setMarT(attr);
		}
		attr = attrs.getValue("vert");
		if (attr != null) {
			setVertical(VerticalType.fromValue(attr));
		}

		// The attributes are stored before Element2.startElement runs.
		super.startElement(uriInput, localName, qNamei, attrs);
	}

}
