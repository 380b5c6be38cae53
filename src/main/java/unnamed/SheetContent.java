/*
 * Collects the child elements of a sheet as they are parsed. addChild matches children in
 * namespace 1 by resource id and casts each one to its expected type. It then either stores the
 * child in a single field, where a later child replaces an earlier one, or appends it to a list.
 * Children with any other id or namespace go to ElementBase.addChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SheetContent extends ElementBase {
	public ChildList autoFilter;
	/**
	 * hyperlinks, rowBreaks and mergedRegions are raw lists created on first add. Each stays null
	 * until a child of that kind arrives, and each keeps its children in document order,
	 * duplicates included.
	 */
	public List hyperlinks;
	public DrawingChildElement colorScheme;
	public List rowBreaks;
	public ValueElement16 pageSetup;
	public PairHandler tableParts;
	public List mergedRegions;
	public BodyProperties drawingRef;
	public ChartElement printOptions;
	public ElementGroup sortState;
	public LongValueElement2 formula;
	public LongValueElement2 altFormula;
	public Theme pivotTable;

	public SheetContent(int namespaceId, int resourceId) {
		super(namespaceId, resourceId);
	}

	@Override
	public void attachChild(int namespaceID, int resourceID,
			ChildElement3 childElement) {
		// A child whose id matches but whose class differs fails the cast with ClassCastException
		// instead of reaching the parent class.
		if (namespaceID == 1) {
			switch (resourceID) {
			case 617:
				this.setColorScheme((DrawingChildElement) childElement);
				return;
			case 1027:
				// Resource ids 1027 and 1352 both carry LongValueElement2 children but fill the
				// separate fields formula and altFormula.
				this.setFormula((LongValueElement2) childElement);
				return;
			case 619:
				this.addHyperlink((ExtendedVarBind) childElement);
				return;
			case 813:
				this.addMergedRegion((ChartElementHolder) childElement);
				return;
			case 1197:
				this.setAutoFilter((ChildList) childElement);
				return;
			case 1760:
				this.setPageSetup((ValueElement16) childElement);
				return;
			case 1969:
				this.setPrintOptions((ChartElement) childElement);
				return;
			case 1963:
				this.addRowBreak((SectionElement2) childElement);
				return;
			case 1352:
				this.setAltFormula((LongValueElement2) childElement);
				return;
			case 1741:
				this.setPivotTable((Theme) childElement);
				return;
			case 2087:
				this.setSortState((ElementGroup) childElement);
				return;
			case 2095:
				this.setTableParts((PairHandler) childElement);
				return;
			case 824:
				setDrawingRef((BodyProperties) childElement);
				return;
			}
		}
		super.attachChild(namespaceID, resourceID, childElement);
	}

	public void setAutoFilter(ChildList autoFilter) {
		this.autoFilter = autoFilter;
	}

	public void addHyperlink(ExtendedVarBind hyperlink) {
		// Lazy creation means a sheet without hyperlinks never allocates a list, so readers of
		// this field must check for null.
		if (hyperlinks == null) {
			hyperlinks = new ArrayList();
		}
		hyperlinks.add(hyperlink);
	}
	
	public void setColorScheme(DrawingChildElement colorScheme) {
		this.colorScheme = colorScheme;
	}

	public void addRowBreak(SectionElement2 rowBreak) {
		if (rowBreaks == null) {
			rowBreaks = new ArrayList();
		}
		rowBreaks.add(rowBreak);
	}

	public void setPageSetup(ValueElement16 pageSetup) {
		this.pageSetup = pageSetup;
	}

	public void setTableParts(PairHandler tableParts) {
		this.tableParts = tableParts;
	}

	public void addMergedRegion(ChartElementHolder mergedRegion) {
		if (mergedRegions == null) {
			mergedRegions = new ArrayList();
		}
		mergedRegions.add(mergedRegion);
	}

	public void setDrawingRef(BodyProperties drawingRef) {
		this.drawingRef = drawingRef;
	}

	public void setPrintOptions(ChartElement printOptions) {
		this.printOptions = printOptions;
	}

	public void setSortState(ElementGroup sortState) {
		this.sortState = sortState;
	}

	public void setFormula(LongValueElement2 formula) {
		this.formula = formula;
	}

	public void setAltFormula(LongValueElement2 altFormula) {
		this.altFormula = altFormula;
	}

	public void setPivotTable(Theme pivotTable) {
		this.pivotTable = pivotTable;
	}
}
