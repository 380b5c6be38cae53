/*
 * Element node that creates and keeps three typed children in public fields as they are parsed.
 * createChild builds a MarkupElement557 for namespace 35, element 1640. addChild routes namespace
 * 35 elements 1641, 1640 and 1642 to colorMap, cellStyle and sheetData.
 */
package unnamed;

public class TypedRecordContainer extends ElementBase {

    public MarkupElement558 colorMap;

    public ContainerElement sheetData;

    public MarkupElement557 cellStyle;

    public TypedRecordContainer(int namespace, int elementId) {
	super(namespace, elementId);
    }

    public void setColorMap(MarkupElement558 colorMap) {
	this.colorMap = colorMap;
    }

    public void setCellStyle(MarkupElement557 cellStyle) {
	this.cellStyle = cellStyle;
    }

    public void setSheetData(ContainerElement sheetData) {
	this.sheetData = sheetData;
    }

    @Override
    public ChildElement3 createChild(int namespace, int elementId) {
	// Only the pair 35/1640 is built here; every other namespace or id, including 1641 and 1642,
	// falls through to super.createChild.
	switch (namespace) {
	case 35:
	    switch (elementId) {
	    case 1640:
		return new MarkupElement557(namespace, elementId);
	    }
	    break;
	}
	return super.createChild(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
	switch (namespace) {
	case 35:
	    // Each matching id casts the child to its field type and returns without calling super, so
	    // the base class never sees these three children; a later child with the same id replaces
	    // the earlier one.
	    switch (elementId) {
	    case 1641:
		setColorMap((MarkupElement558) child);
		return;
	    case 1640:
		setCellStyle((MarkupElement557) child);
		return;
	    case 1642:
		setSheetData((ContainerElement) child);
		return;
	    }
	    break;
	}
	super.attachChild(namespace, elementId, child);
    }

}
