package unnamed;

/**
 * Page layout defaults for one owner. Only the side margins start non-zero, at 115 each.
 */
class PageLayoutState2 {
	final TableBuilder2 owner;
	
	int rowCount;
	
	int gap;
	
    int alignment;

    int leftMargin;

    int rightMargin;

    int topMargin;

    int bottomMargin;
    
    boolean scaled;
    
    int height;
    
    /**
     * The 100 row slots start null. The 6 border slots are filled in the constructor.
     */
    CellProps2[] rowFormats = new CellProps2[100];
    
    BorderSegment[] borders = new BorderSegment[6];
    
    int tableWidth;
    
    int tableIndent;
    
    int widthBefore;
    
    int widthAfter;

    int centerOffset;

    int footerRows;
    
    int offsetX;
    
    boolean headersVisible;
    
    boolean printGridLines;
    
    boolean gridVisible;
    
    boolean fitToPage;

    int offsetY;

    RenderState3 activeCell;

	PageLayoutState2(TableBuilder2 owner) {
    	this.owner = owner;
    	
    	alignment = 0;
    	leftMargin = 115;
    	rightMargin = 115;
    	topMargin = 0;
    	bottomMargin = 0;
    	scaled = false;
    	height = 0;
    	
    	// Every border slot gets its own object, so none of them is ever null.
    	for (int i=0; i<6; i++) {
    		borders[i] = new BorderSegment();
    	}
    }

}
