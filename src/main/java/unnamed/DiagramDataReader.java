/*
 * Parses one package part with a lenient SAX handler and keeps two results: the DiagramData read
 * when element 522 ends, and an XPathNode tree built when element 627 ends. Callers then pick a
 * shape with firstShape or findShape, which set the per-shape item counts. After that, nextFill
 * and nextLine cycle colors from that shape's lineRef and effectRef items. The cycling positions
 * are static, so every reader shares them. A shape lookup must come before the color calls,
 * because while the counts are 0 those calls return the color passed in.
 */
package unnamed;

import java.util.ArrayList;

public class DiagramDataReader implements FileProcessor {

    /**
     * Fields
     */

    private static int shapeIndex = 0;

    private static int fillIndex = 0;
    
    private static int lineIndex = 0;

    private DiagramData diagramData;

    /**
     * The data model's node tree (element id 627), which DiagramBuilder's layout selects from.
     */
    XPathNode rootNode;

    private int textCount;

    private int fillCount;

    private int lineCount;

    private DiagramLayout context;

    DiagramDataReader(final DiagramLayout context, final PackagePart part, final DiagramDescriptor descriptor) throws ParseException2 {

        this.context = context;

        final SaxContentHandler parser = new SaxContentHandler(descriptor);
        
        parser.enableLenient();
        
        // Only the ends of elements 522 and 627 are subscribed, and onEnd acts on just those two
        // ids.
        parser.addEndListener(this, 4, 522);
        parser.addEndListener(this, 4, 627);
        
        parser.parse(part);
    }

	private void setColorTransform(final DiagramData colorTransform) {

		DebugLog2.logMessage(11, "Processing ColorTransform\n");

		this.diagramData = colorTransform;

	}
	
	/**
	 * Cycles through the shape's lineRef items by the shared fillIndex and wraps back to 0 at
	 * fillCount. It returns lastColor when there are no items.
	 */
	int nextFill(final NamedElement4 shape, final int lastColor) throws ParseException2{
		
        final ArrayList<ValueElement37> list = (ArrayList<ValueElement37>) shape.lineRef.children;
		
		if (list != null && fillIndex < fillCount ){
			
        	final ValueElement37 set = (ValueElement37)list.toArray()[fillIndex];
        	
        	// A color method other than REPEAT is only logged; the items still cycle the same way.
        	if ( !shape.lineRef.colorMethod.equals(RepeatMode.REPEAT) ){
    			
    			DebugLog2.logMessage(11, "Fill method is not REPEAT\n");
    		}
        	
            ++fillIndex;
            
            // Wrapping here keeps the index below fillCount: with fillCount 3, using item 2 moves
            // the index to 3 and then back to 0.
            if (fillIndex == fillCount) {
            	
                fillIndex = 0;
            }

            return ThemeColorLookup.resolveColor(set, -1, context.document, context.styles, null, false);
        	
        }
		
		return lastColor;
	}

	@Override
	public void onStart(SaxContentHandler parser) {

		// The switch has only a default branch, so every reported start is logged as unknown and
		// nothing is stored.
		ElementSlot found = parser.getAncestor(0);

		switch (found.offset) {
		
		default:
			DebugLog2.logMessage(11, "DiagramData: Unknown Element\n");
		}
	}

	int nextLine(NamedElement4 shape, final int color) throws ParseException2 {
		
        final ArrayList<ValueElement37> list = (ArrayList<ValueElement37>) shape.effectRef.children;
		
		if (list != null && lineIndex < lineCount ){
			
        	final ValueElement37 set = (ValueElement37)list.toArray()[lineIndex];
        	
        	if ( !shape.effectRef.colorMethod.equals(RepeatMode.REPEAT) ){
    			
    			DebugLog2.logMessage(11, "Line method is not REPEAT\n");
    		}
        	
            // Advances and wraps lineIndex against lineCount in the same way nextFill does with
            // fillIndex.
            ++lineIndex;
            
            if (lineIndex == lineCount) {
            	
                lineIndex = 0;
            }

            return ThemeColorLookup.resolveColor(set, -1, context.document, context.styles, null, false);
        	
        }
		
		return color;
	}

	@Override
	public void onEnd(SaxContentHandler parser) {

		final ElementSlot found = parser.getAncestor(0);

		switch (found.offset) {

		case 522:
			this.setColorTransform((DiagramData) found.element);
			return;
		case 627:
			// The node tree is rebuilt from the data model element each time element 627 ends,
			// replacing any earlier tree.
			this.rootNode = XPathNode.fromDataModel((DiagramDataElement) found.element);
			return;
		default:
			DebugLog2.logMessage(11, "DiagramData: Unknown Element\n");
			return;
		}
	}

	/**
	 * The id is used as a regular expression, not an exact name. Counts are reset from the
	 * matching shape, and a shared index at or past its new count goes back to 0.
	 */
	NamedElement4 findShape(final String shapeId) {

		NamedElement4 point = null;

		int count = 0;

		while (count < this.diagramData.shapes.size()) {

			point = (NamedElement4) this.diagramData.shapes.get(count);

			if (point.name.matches(shapeId)) {

				this.textCount = 0;

				if (point.fillRef.children != null) {

					this.textCount = point.fillRef.children.size();
				}

				this.fillCount = 0;

				if (point.lineRef.children != null) {

					this.fillCount = point.lineRef.children.size();
				}

				// Indexes that are still in range are kept, so cycling carries on across shapes
				// instead of restarting at the first item.
				if (fillIndex >= this.fillCount) {

					fillIndex = 0;
				}

				this.lineCount = 0;

				if (point.effectRef.children != null) {

					this.lineCount = point.effectRef.children.size();
				}

				if (lineIndex >= this.lineCount) {

					lineIndex = 0;
				}

				return point;
			}

			count++;
		}

		point = null;

		return point;
	}

	NamedElement4 firstShape() {

		// Takes shape 0 and, unlike findShape, resets every shared index to 0, so the first colors
		// come from the first items. It needs diagramData, which is set only once element 522 has
		// ended.
		final NamedElement4 shape = (NamedElement4) this.diagramData.shapes.get(0);

		this.textCount = 0;
		shapeIndex = 0;

		if (shape.fillRef.children != null) {

			this.textCount = shape.fillRef.children.size();
		}

		this.fillCount = 0;
		fillIndex = 0;
		
		if (shape.lineRef.children != null) {

			this.fillCount = shape.lineRef.children.size();
		}

		this.lineCount = 0;
		lineIndex = 0;

		if (shape.effectRef.children != null) {

			this.lineCount = shape.effectRef.children.size();
		}

		return shape;
	}

}
