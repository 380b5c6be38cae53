/*
 * Gathers the property children of one parsed element, each in its own field, choosing the field
 * by the child's key pair in addChildElement. Only group 1 is recognised. Other groups, and
 * group-1 keys not listed, go to ElementBase. Every setter simply overwrites, so when a child of
 * the same kind repeats, only the last one seen is kept.
 */
package unnamed;

public class PropertyHolder2 extends ElementBase {
	public ValueElement6 frame;
	public ChildList spacing;
	public DoubleValueElement columns;
	public SimpleValElement numbering;
	public ValEnumElement pageSetup;
	public ValueElement23 pageBreak;
	public NumberFormatElement borders;
	public BodyProperties justification;
	public BodyHandler tabs;
	public ShapeRecord4 shading;
	public IntegerAttributeElement leftBorder;
	public IntegerAttributeElement rightBorder;
	public FooterInfo indent;
	public Border2 headerRef;
	public ValueElement23 lineBreak;
	public LongValueElement2 header;
	public LongValueElement2 footer;
	public Border2 footerRef;
	public Theme keepNext;

	public PropertyHolder2(int i0, int i1) {
		super(i0, i1);
	}


	@Override
public void addChildElement(int i0, int i1, ChildElement3 child) {
		// Several fields share a type: pageBreak and lineBreak take ValueElement23, header and footer take
		// LongValueElement2, leftBorder and rightBorder take IntegerAttributeElement, and
		// headerRef and footerRef take Border2. Only the key decides which of each pair gets the
		// child.
		switch(i0) {
			case 1:
				switch(i1) {
					case 293:
						// Each cast relies on the key, so a child of another class under a listed
						// key throws ClassCastException.
						this.setNumbering((SimpleValElement)child);
						return;
					case 292:
						// Key 292 fills header and key 572 fills footer; swapping the cases would
						// exchange the two fields without any error, because both have the same
						// type.
						this.setHeader((LongValueElement2)child);
						return;
					case 572:
						this.setFooter((LongValueElement2)child);
						return;
					case 574:
						this.setPageSetup((ValEnumElement)child);
						return;
					case 575:
						this.setColumns((DoubleValueElement)child);
						return;
					case 1930:
						this.setFrame((ValueElement6)child);
						return;
					case 666:
						this.setKeepNext((Theme)child);
						return;
					case 1184:
						// Key 1184 goes to pageBreak and key 1226 to lineBreak; since both are
						// ValueElement23, a wrong key would mix them up without any error.
						this.setPageBreak((ValueElement23)child);
						return;
					case 1226:
						this.setLineBreak((ValueElement23)child);
						return;
					case 1937:
						this.setTabs((BodyHandler)child);
						return;
					case 1931:
						this.setLeftBorder((IntegerAttributeElement)child);
						return;
					case 1932:
						this.setRightBorder((IntegerAttributeElement)child);
						return;
					case 1976:
						this.setIndent((FooterInfo)child);
						return;
					case 824:
						this.setSpacing((ChildList)child);
						return;
					case 1760:
						this.setJustification((BodyProperties)child);
						return;
					case 1301:
						this.setBorders((NumberFormatElement)child);
						return;
					case 1183:
						// Key 1183 fills headerRef and key 1225 fills footerRef; both are Border2,
						// so only these keys tell them apart.
						this.setHeaderRef((Border2)child);
						return;
					case 1225:
						this.setFooterRef((Border2)child);
						return;
					case 1624:
						this.setShading((ShapeRecord4)child);
						return;
				}
				break;
		}

		// Reached for any group other than 1 and, through the break, for any unlisted group-1 key.
		super.addChildElement(i0, i1, child);
	}


	public void setFrame(ValueElement6 value) {
		this.frame = value;
	}


	public void setSpacing(ChildList value) {
		this.spacing = value;
	}


	public void setColumns(DoubleValueElement value) {
		this.columns = value;
	}


	public void setNumbering(SimpleValElement value) {
		this.numbering = value;
	}


	public void setPageSetup(ValEnumElement value) {
		this.pageSetup = value;
	}


	public void setPageBreak(ValueElement23 value) {
		this.pageBreak = value;
	}


	public void setBorders(NumberFormatElement value) {
		this.borders = value;
	}


	public void setJustification(BodyProperties value) {
		this.justification = value;
	}


	public void setTabs(BodyHandler value) {
		this.tabs = value;
	}


	public void setShading(ShapeRecord4 value) {
		this.shading = value;
	}


	public void setLeftBorder(IntegerAttributeElement value) {
		this.leftBorder = value;
	}


	public void setLineBreak(ValueElement23 value) {
		this.lineBreak = value;
	}


	public void setHeader(LongValueElement2 value) {
		this.header = value;
	}


	public void setRightBorder(IntegerAttributeElement value) {
		this.rightBorder = value;
	}


	public void setIndent(FooterInfo value) {
		this.indent = value;
	}


	public void setHeaderRef(Border2 value) {
		this.headerRef = value;
	}


	public void setFooter(LongValueElement2 value) {
		this.footer = value;
	}


	public void setFooterRef(Border2 value) {
		this.footerRef = value;
	}


	public void setKeepNext(Theme value) {
		this.keepNext = value;
	}

}
