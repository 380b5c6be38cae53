/*
 * Gathers nine kinds of child element under one parent. setChild picks out namespace 35 children
 * by tag number, casts each to its expected type and gives it to a setter that overwrites a public
 * field, so only the last child for each tag is kept. Any other child, including an unknown tag in
 * namespace 35, goes to ElementBase. A wrongly typed child for a known tag throws
 * ClassCastException.
 */
package unnamed;

public class ElementContainer2 extends ElementBase {
	public ValueElement10 chart;
	public Table table;
	public MarginProps picture;
	public WidthElement hyperlinkStart;
	public WidthElement hyperlinkEnd;
	public TypedElement2 group;
	public MarkupElement585 connector;
	public WidthElement hyperlinkOnHover;
	public CellShadingProps sheet;
	
    public ElementContainer2(int nsId, int tagId) {
        super(nsId, tagId);
    }

    @Override
    public void attachChild(int nsId, int tagId, ChildElement3 contentRef) {
        // Children from any other namespace skip the switch, even when their tag number matches a
        // case below.
        if (nsId == 35) {
            switch (tagId) {
                case 1672: {
                    setSheet((CellShadingProps) contentRef);
                    return;
                }

                case 1070: {
                    setChart((ValueElement10) contentRef);
                    return;
                }

                case 1877: {
                    setTable((Table) contentRef);
                    return;
                }

                case 1879: {
                    setPicture((MarginProps) contentRef);
                    return;
                }

                // Tags 1880, 1885 and 1898 all carry WidthElement objects, so only the tag number
                // decides which of the three hyperlink fields receives the child.
                case 1880: {
                    setHyperlinkStart((WidthElement) contentRef);
                    return;
                }

                case 1885: {
                    setHyperlinkEnd((WidthElement) contentRef);
                    return;
                }

                case 1886: {
                    setGroup((TypedElement2) contentRef);
                    return;
                }

                case 1887: {
                    setConnector((MarkupElement585) contentRef);
                    return;
                }

                case 1898: {
                    setHyperlinkOnHover((WidthElement) contentRef);
                    return;
                }

            }
        }
        // Reached by every child that no case above returned for.
        super.attachChild(nsId, tagId, contentRef);
    }

	public void setChart(ValueElement10 chart) {
		this.chart = chart;
	}

	public void setGroup(TypedElement2 group) {
		this.group = group;
	}

	public void setSheet(CellShadingProps sheet) {
		this.sheet = sheet;
	}

	public void setConnector(MarkupElement585 connector) {
		this.connector = connector;
	}

	public void setTable(Table table) {
		this.table = table;
	}

	public void setPicture(MarginProps picture) {
		this.picture = picture;
	}

	public void setHyperlinkStart(WidthElement hyperlinkStart) {
		this.hyperlinkStart = hyperlinkStart;
	}

	public void setHyperlinkEnd(WidthElement hyperlinkEnd) {
		this.hyperlinkEnd = hyperlinkEnd;
	}

	public void setHyperlinkOnHover(WidthElement hyperlinkOnHover) {
		this.hyperlinkOnHover = hyperlinkOnHover;
	}
}
