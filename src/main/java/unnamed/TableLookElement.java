/*
 * Collects a table element's boolean look flags and the typed child elements the parser hands
 * back. startElement reads seven attributes by plain name, stores each one converted by
 * BooleanParser.valueOf, and then defers to the base class. onChildElement is called for each finished
 * child and routes it to one field by its hash pair. Only children reported with rootHash 0 and a
 * listed parentHash are kept here; all others go to ElementBase unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableLookElement extends ElementBase {

	/**
	 * Set from a child's text, not from an attribute, when parentHash 1863 arrives.
	 */
	public String styleId;
	/**
	 * Each flag stays null when its attribute is absent, so null means not given rather than
	 * false.
	 */
	public Boolean firstRowFlag;
	public Boolean firstColFlag;
	public Boolean lastRowFlag;
	public Boolean lastColFlag;
	public Boolean bandColFlag;
	public Boolean bandRowFlag;
	public Boolean rtlFlag;

	public PresentationPart tableLook;
	public LineShapeElement tableLayout;
	public NotesSlidePart tableCellMargins;
	public EmptyElement tableWidth;
	public ConstructedValue tableCaption;
	public ChildRecordSet tableFormat;
	public StyleElement8 tableProperties;
	public HandoutPart tableBorders;
	public SlideMasterPart tableStyle;
	public ContainerElement8 tableStyleRef;

	public TableLookElement(int rootHash, int parentHash) {
		super(rootHash, parentHash);
	}
	
	@Override
	public void attachChild(int rootHash, int parentHash,
			final ChildElement3 element) {

		// Each case casts to the type expected for that hash, so a child of another type throws
		// ClassCastException here.
		if (rootHash == 0) {
			switch (parentHash) {
				case 347:
					setTableStyle((SlideMasterPart)element);
					break;
				case 772:
					setTableStyleRef((ContainerElement8)element);
					break;
				case 774:
					setTableFormat((ChildRecordSet)element);
					break;
				case 824:
					setCaption((ConstructedValue)element);
					break;
				case 927:
					setTableBorders((HandoutPart)element);
					break;
				case 956:
					setTableWidth((EmptyElement)element);
					break;
				case 1273:
					setCellMargins((NotesSlidePart)element);
					break;
				case 1394:
					setTableLayout((LineShapeElement)element);
					break;
				case 1748:
					setTableLook((PresentationPart)element);
					break;
				case 1863:
					// Only the child's text is kept; the child object itself is not stored.
					setStyleId(((ElementBase)element).getText());
					break;
				case 1861:
					setTableProperties((StyleElement8)element);
					break;
				// Unlisted parentHash values under root 0 go to the base handler, the same as
				// children under other roots.
				default:
					super.attachChild(rootHash, parentHash, element);
					break;
			}
		} else {
				super.attachChild(rootHash, parentHash, element);
		}
	}

	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}

	public void setFirstRow(Boolean firstRowFlag) {
		this.firstRowFlag = firstRowFlag;
	}

	public void setFirstCol(Boolean firstColFlag) {
		this.firstColFlag = firstColFlag;
	}

	public void setLastRow(Boolean lastRowFlag) {
		this.lastRowFlag = lastRowFlag;
	}

	public void setLastCol(Boolean lastColFlag) {
		this.lastColFlag = lastColFlag;
	}

	public void setBandCol(Boolean bandColFlag) {
		this.bandColFlag = bandColFlag;
	}

	public void setBandRow(Boolean bandRowFlag) {
		this.bandRowFlag = bandRowFlag;
	}

	public void setRtl(Boolean rtlFlag) {
		this.rtlFlag = rtlFlag;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {

		// Attributes are looked up by qualified name with no namespace URI, so a prefixed name
		// such as w:bandCol would not match.
		String tableLookVal = attributes.getValue("bandCol");
		if (tableLookVal != null)
			setBandCol(BooleanParser.valueOf(tableLookVal));

		tableLookVal = attributes.getValue("bandRow");
		if (tableLookVal != null)
			setBandRow(BooleanParser.valueOf(tableLookVal));

		tableLookVal = attributes.getValue("firstCol");
		if (tableLookVal != null)
			setFirstCol(BooleanParser.valueOf(tableLookVal));

		tableLookVal = attributes.getValue("firstRow");
		if (tableLookVal != null)
			setFirstRow(BooleanParser.valueOf(tableLookVal));
		
		tableLookVal = attributes.getValue("lastCol");
		if (tableLookVal != null)
			setLastCol(BooleanParser.valueOf(tableLookVal));

		tableLookVal = attributes.getValue("lastRow");
		if (tableLookVal != null)
			setLastRow(BooleanParser.valueOf(tableLookVal));

		tableLookVal = attributes.getValue("rtl");
		if (tableLookVal != null)
			setRtl(BooleanParser.valueOf(tableLookVal));

		super.startElement(uri, localName, qName, attributes);
	}

	/**
	 * These setters only store the reference, so a second child with the same hash replaces the
	 * first.
	 */
	public void setTableLook(PresentationPart tableLook) {
		this.tableLook = tableLook;
	}

	public void setTableLayout(LineShapeElement tableLayout) {
		this.tableLayout = tableLayout;
	}

	public void setCellMargins(NotesSlidePart tableCellMargins) {
		this.tableCellMargins = tableCellMargins;
	}

	public void setTableWidth(EmptyElement tableWidth) {
		this.tableWidth = tableWidth;
	}

	public void setCaption(ConstructedValue tableCaption) {
		this.tableCaption = tableCaption;
	}

	public void setTableFormat(ChildRecordSet tableFormat) {
		this.tableFormat = tableFormat;
	}

	public void setTableProperties(StyleElement8 tension) {
		this.tableProperties = tension;
	}

	public void setTableBorders(HandoutPart tableBorders) {
		this.tableBorders = tableBorders;
	}

	public void setTableStyle(SlideMasterPart tableStyle) {
		this.tableStyle = tableStyle;
	}

	public void setTableStyleRef(ContainerElement8 tableStyleRef) {
		this.tableStyleRef = tableStyleRef;
	}

}
