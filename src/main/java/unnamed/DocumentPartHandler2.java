/*
 * Gathers the children of a spreadsheet part while it is parsed, keyed by namespace 1 and an
 * element id. Most ids fill a single field and replace any earlier child with the same id. Row and
 * column children instead accumulate in lists, in arrival order. Ids that are not matched, and
 * other namespaces, go to the base class's attachChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DocumentPartHandler2 extends XmlElement3 {
	/**SheetData*/
	public ListElement sheetData;
	/**workbookView*/
	public IntValueElement3 workbookView;
	/**Color Scheme*/
	public ColorScheme colorScheme;
	/**Font table*/
	public ValueElement12 fontTable;
	/**Border list*/
	public IntegerValueHandler borderList;
	/**Number format*/
	public DoubleValueElement numberFormat;
	/**List row*/
	public List rowList;
	/**Cell Styles*/
	public CellStyles cellStyles;
	/**pageSetup*/
	public DrawingChildElement pageSetup;
	/**SheetView*/
	public BooleanValueElement2 sheetView;
	/**List column*/
	public List columnList;
	
	public DocumentPartHandler2(int namespace, int id) {
		super(namespace, id);
	}

	public void setSheetData(ListElement sheetData){
		this.sheetData = sheetData;
	}

	public void setWorkbookView(IntValueElement3 value) {
		this.workbookView = value;
	}

	public void setColorScheme(ColorScheme colorScheme) {
		this.colorScheme = colorScheme;
	}

	public void setFontTable(ValueElement12 value) {
		this.fontTable = value;
	}

	public void setBorderList(IntegerValueHandler value) {
		this.borderList = value;
	}

	/**
	 * The row list is created on the first row, so it stays null, not empty, for a part with no
	 * rows; addColumn works the same way for columnList.
	 */
	public void addRow(ContainerElement13 row) {
		if (rowList == null) rowList = new ArrayList();
		rowList.add(row);
	}

	public void setCellStyles(CellStyles value) {
		this.cellStyles = value;
	}

	public void setPageSetup(DrawingChildElement pageSetup) {
		this.pageSetup = pageSetup;
	}

	public void setSheetView(BooleanValueElement2 sheetView) {
		this.sheetView = sheetView;
	}
	
	public void addColumn(SingleChildRecord sc) {
		if (columnList == null) columnList = new ArrayList();
		columnList.add(sc);
	}
	
	public void setNumberFormat(DoubleValueElement numberFormat) {
		this.numberFormat = numberFormat;
	}
	
	/**
	 * The case labels follow no order, so look up an id by value. Only 1655 and 1657 append to a
	 * list, and every other matched id overwrites its field. Each case casts the child to the
	 * class its setter takes, so a child built as another class throws ClassCastException here
	 * rather than being stored.
	 */
	public void attachChild(int namespace, int id, ChildElement3 child) {
		if (namespace == 1) {
			switch (id) {
			case 588:
				setSheetData((ListElement) child);
				return;
			case 824:
				setWorkbookView((IntValueElement3) child);
				return;
			case 922:
				setColorScheme((ColorScheme) child);
				return;
			case 1337:
				setFontTable((ValueElement12) child);
				return;
			case 1645:
				setBorderList((IntegerValueHandler) child);
				return;
			case 1655:
				addRow((ContainerElement13) child);
				return;
			case 1775:
				setCellStyles((CellStyles) child);
				return;
			case 617:
				setPageSetup((DrawingChildElement) child);
				return;
			case 2029:
				setSheetView((BooleanValueElement2) child);
				return;
			case 1657:
				addColumn((SingleChildRecord) child);
				return;
			case 1774:
				setNumberFormat((DoubleValueElement) child);
				return;
			}
		}
		super.attachChild(namespace, id, child);
	}

}
