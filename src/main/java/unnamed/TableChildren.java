/*
 * XML element that routes namespace-1 children by element id. Twelve ids are kept: nine as single
 * fields that a later duplicate replaces, and three (619, 813 and 1963) appended to lists in
 * arrival order. Every other child, and any child of another namespace, goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TableChildren extends XmlElement3 {

	public ListElement sheetData;
	public ShapeElement2 pageSetupRef;
	/**
	 * The three list fields are created on first add, so each stays null, not empty, when no such
	 * child appeared.
	 */
	public List rowBreaks;
	public List colBreaks;
	/**
	 * Both break fields share a type: firstBreak comes from id 1027 and secondBreak from 1352.
	 */
	public LongValueElement2 firstBreak;
	public LongValueElement2 secondBreak;
	public List hyperlinks;
	public DrawingChildElement printOptions;
	public SizeInfo headerFooter;
	public SectionElement pageMargins;
	public PairHandler drawing;
	public ShapePropertyElement sheetView;

	public TableChildren(int h, int w) {
		super(h, w);
	}

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        // Each cast below throws ClassCastException if the child arriving under that id has
        // another type.
        if (namespace == 1) {
        	switch (elementId) {
            case 442:
            	setPageSetupRef((ShapeElement2) child);
                break;
            case 617:
            	setPrintOptions((DrawingChildElement) child);
                break;
            case 619:
            	addRowBreak((AbstractSequenceBlock) child);
                break;
            case 813:
            	addColBreak((ChildElementHost) child);
                break;
            case 824:
            	setSheetData((ListElement) child);
                break;
            case 1027:
            	setFirstBreak((LongValueElement2) child);
                break;
            case 1352:
            	setSecondBreak((LongValueElement2) child);
                break;
            case 1419:
            	setPageMargins((SectionElement) child);
                break;
            case 1760:
            	setSheetView((ShapePropertyElement) child);
                break;
            case 1963:
            	addHyperlink((ShapeElement) child);
                break;
            case 1969:
            	setHeaderFooter((SizeInfo) child);
            	break;
            case 2020:
            	setDrawing((PairHandler) child);
                break;
            default:
            	super.attachChild(namespace, elementId, child);
                break;
            }
        } else {
        	super.attachChild(namespace, elementId, child);
        }

    }

	/**
	 * The raw list holds ShapeElement values in the order they arrive.
	 */
	public void addHyperlink(ShapeElement value) {
		if (hyperlinks == null) {
			hyperlinks = new ArrayList();
		}

		hyperlinks.add(value);
	}

	/**
	 * Row breaks arrive as AbstractSequenceBlock and column breaks as ChildElementHost, so readers
	 * of the raw lists must cast accordingly.
	 */
	public void addRowBreak(AbstractSequenceBlock value) {
		if (rowBreaks == null) {
			rowBreaks = new ArrayList();
		}

		rowBreaks.add(value);
	}

	/**
	 * Single-valued setters only assign, so a repeated child overwrites the previous one.
	 */
	public void setPageSetupRef(ShapeElement2 value) {
		pageSetupRef = value;
	}

	public void setSheetData(ListElement value) {
		sheetData = value;
	}

	public void setHeaderFooter(SizeInfo value) {
		headerFooter = value;
	}

	public void addColBreak(ChildElementHost value) {
		if (colBreaks == null) {
			colBreaks = new ArrayList();
		}

		colBreaks.add(value);
	}

	public void setPageMargins(SectionElement value) {
		pageMargins = value;
	}

	public void setSheetView(ShapePropertyElement value) {
		sheetView = value;
	}

	public void setPrintOptions(DrawingChildElement value) {
		printOptions = value;
	}

	public void setDrawing(PairHandler value) {
		drawing = value;
	}

	public void setFirstBreak(LongValueElement2 value) {
		firstBreak = value;
	}

	public void setSecondBreak(LongValueElement2 value) {
		secondBreak = value;
	}

}
