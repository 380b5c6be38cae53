/*
 * Gathers the children of a parsed element into typed fields. addChild maps ten element ids in
 * namespace 1 to setters, and everything else falls through to ElementBase. A single-valued child
 * overwrites any earlier child with the same id, while id 619 accumulates in hyperlinks in
 * document order. No attributes are read here; that is left to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WorksheetContents extends ElementBase {
    /**
     * sourceRef and pivotRef share the LongValueElement2 type and are told apart only by element
     * id, 1352 versus 1027.
     */
    public LongValueElement2 sourceRef;
    public ValueElement16 cellFormat;
    public DrawingChildElement sheetView;
    public ElementGroup pageSetup;
    public ChildList sheetProperties;
    public LongValueElement2 pivotRef;
    public BodyProperties protection;
    public DrawingGroupElement autoFilter;
    public ChartElement sheetFormat;
    /**
     * Raw list of SectionElement2 objects; it stays null until the first id 619 child arrives, so
     * readers must treat null as no hyperlinks.
     */
    public List hyperlinks;
    
    public WorksheetContents(final int name, final int value) {
        super(name, value);
    }
    
    @Override
    public void attachChild(final int namespace, final int name, final ChildElement3 value) {
        if (namespace == 1) {
            switch (name) {
                case 617: {
                    this.setSheetView((DrawingChildElement)value);
                    return;
                }
                case 824: {
                    this.setSheetProperties((ChildList)value);
                    return;
                }
                case 1352: {
                    this.setSourceRef((LongValueElement2)value);
                    return;
                }
                case 1197: {
                    this.setAutoFilter((DrawingGroupElement)value);
                    return;
                }
                case 1760: {
                    this.setProtection((BodyProperties)value);
                    return;
                }
                case 1027: {
                    this.setPivotRef((LongValueElement2)value);
                    return;
                }
                case 2020: {
                    this.setPageSetup((ElementGroup)value);
                    return;
                }
                case 442: {
                    this.setSheetFormat((ChartElement)value);
                    return;
                }
                case 619: {
                    // This is the only case that appends instead of replacing; the cast throws
                    // ClassCastException if the object built for this id is not a SectionElement2.
                    this.addHyperlink((SectionElement2)value);
                    return;
                }
                case 1969: {
                    this.setCellFormat((ValueElement16)value);
                    return;
                }
            }
        }
        super.attachChild(namespace, name, value);
    }
    
    public void setSheetProperties(final ChildList sheetProperties) {
        this.sheetProperties = sheetProperties;
    }
    
    public void setPageSetup(final ElementGroup pageSetup) {
        this.pageSetup = pageSetup;
    }
    
    public void setSheetView(final DrawingChildElement sheetView) {
        this.sheetView = sheetView;
    }
    
    public void addHyperlink(final SectionElement2 hyperlink) {
        if (this.hyperlinks == null) {
            this.hyperlinks = new ArrayList();
        }
        this.hyperlinks.add(hyperlink);
    }
    
    public void setSheetFormat(final ChartElement sheetFormat) {
        this.sheetFormat = sheetFormat;
    }
    
    public void setCellFormat(final ValueElement16 cellFormat) {
        this.cellFormat = cellFormat;
    }
    
    public void setAutoFilter(final DrawingGroupElement autoFilter) {
        this.autoFilter = autoFilter;
    }
    
    public void setProtection(final BodyProperties protection) {
        this.protection = protection;
    }
    
    public void setPivotRef(final LongValueElement2 pivotRef) {
        this.pivotRef = pivotRef;
    }
    
    public void setSourceRef(final LongValueElement2 sourceRef) {
        this.sourceRef = sourceRef;
    }
}
