/*
 * Stores the child elements of one XML element in public fields. createChild and attachChild both
 * select by namespace id and name id. createChild builds the objects for ids 2015 and 471 itself,
 * so they match the RelationIdHandler and ShapeContainer2 casts in attachChild. Every other id
 * relies on the superclass to create an object of the type its attachChild case casts to.
 */
package unnamed;

public class WorksheetElement3 extends XmlElement3 {
    public ShapeContainer2 sheetView;
    public ShortAttr rowBreaks;
    public GroupElement3 pageMargins;
    public ListElement shapeProperties;
    public RelationIdHandler hyperlinks;
    public RelationshipElement11 sheetProperties;
    public PartsHandler pageSetup;
    public ThemeColorsElement printOptions;
    public HeaderFooter2 headerFooter;
    public ObjectDispatcher dataValidations;
    public StringValueElement8 colBreaks;
    public ShapePropertyElement drawing;
    /**
     * sheetFormat and selection share the BooleanValueElement2 type but are filled from different
     * ids, 636 and 1577.
     */
    public BooleanValueElement2 sheetFormat;
    public BooleanValueElement2 selection;
    
    public WorksheetElement3(int i, int j) {
        super(i, j);
    }
    
	public void setSheetFormat(BooleanValueElement2 sheetFormat) {
		this.sheetFormat = sheetFormat;
	}
	
	public void setSelection(BooleanValueElement2 selection) {
		this.selection = selection;
	}
    
    /**
     * Fourteen name ids in namespace 1 are matched. Each cast must agree with the object created
     * for that id, otherwise a ClassCastException is thrown. A repeated child replaces the earlier
     * one.
     */
    @Override
    public void attachChild(int i, int j, ChildElement3 child)
    {
        switch(i)
        {
        case 1:
            switch(j)
            {
            case 1437:
                setPageMargins((GroupElement3) child);
                return;
                
            case 471:
                setSheetView((ShapeContainer2) child);
                return;

            case 1082:
                setColBreaks((StringValueElement8) child);
                return;
                
            case 1807:
                setRowBreaks((ShortAttr) child);
                return;
                
            case 1760:
                setDrawing((ShapePropertyElement) child);
                return;
                
            case 1477:
                setHeaderFooter((HeaderFooter2) child);
                return;
                
            case 1467:
                setPageSetup((PartsHandler) child);
                return;
                
            // Id 824 goes to shapeProperties as a ListElement. ChartPartElement stores the same id
            // as extLst.
            case 824:
                setShapeProperties((ListElement) child);
                return;
                
            case 1976:
                setDataValidations((ObjectDispatcher) child);
                return;
                
            case 2015:
                setHyperlinks((RelationIdHandler) child);
                return;
                
            case 494:
                setPrintOptions((ThemeColorsElement) child);
                return;
                
            case 828:
            	setSheetProperties((RelationshipElement11) child);
            	return;
            
            case 636:
            	setSheetFormat((BooleanValueElement2) child);
            	return;
            	
            case 1577:
            	setSelection((BooleanValueElement2) child);
            	return;
            }
        // This branch handles every other namespace. It also handles unmatched ids in namespace 1,
        // which fall out of the inner switch into here.
        default:
            super.attachChild(i, j, child);            
        }
    }
    
    public void setShapeProperties(ListElement shapeProperties) {
		this.shapeProperties = shapeProperties;
	}    
    
    public void setRowBreaks(ShortAttr rowBreaks) {
		this.rowBreaks = rowBreaks;
	}
    
    public void setHeaderFooter(HeaderFooter2 headerFooter) {
		this.headerFooter = headerFooter;
	}
    
    public void setDrawing(ShapePropertyElement drawing) {
		this.drawing = drawing;
	}
    
    public void setPageMargins(GroupElement3 pageMargins) {
		this.pageMargins = pageMargins;
	}
    
    public void setSheetProperties(RelationshipElement11 sheetProperties) {
		this.sheetProperties = sheetProperties;
	}
    
    public void setPageSetup(PartsHandler pageSetup) {
		this.pageSetup = pageSetup;
	}
    
    public void setColBreaks(StringValueElement8 colBreaks) {
		this.colBreaks = colBreaks;
	}
    
    /**
     * Only ids 2015 and 471 in namespace 1 are built here. Every other pair, including other ids
     * in namespace 1 reached by fall-through, is built by the superclass.
     */
    @Override
    public ChildElement3 createChild(int i, int j)
    {
        switch(i)
        {
        case 1:
            switch(j)
            {
            case 2015:
                return new RelationIdHandler(i, j);
                
            case 471:
                return new ShapeContainer2(i, j);
            }
            
        default:
            return super.createChild(i, j);
        }
    }

	public void setSheetView(ShapeContainer2 sheetView) {
		this.sheetView = sheetView;
	}

	public void setPrintOptions(ThemeColorsElement printOptions) {
		this.printOptions = printOptions;
	}   
	
	public void setDataValidations(ObjectDispatcher dataValidations) {
		this.dataValidations = dataValidations;
	}
	
	public void setHyperlinks(RelationIdHandler hyperlinks) {
		this.hyperlinks = hyperlinks;
	}
}
