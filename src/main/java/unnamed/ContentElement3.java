/*
 * The non-visual properties of a slide shape: stores up to three child elements, picked out by id
 * within namespace 24, in the fields appProps, drawingProps and shapeDrawingProps. Other children
 * go to ElementBase.
 */
package unnamed;

public class ContentElement3 extends ElementBase {

	public ContentElement3 ( final int nsId, final int localName ) {
		super ( nsId, localName );
	}

	@Override public void attachChild ( final int nsId, final int elem, final ChildElement3 child ) {
		// A repeated child replaces the earlier one, and a child of another type fails its cast.
		if ( nsId == 24 ) {
			switch ( elem ) {
			case 1318:
				setAppProps ( (PictureElement2)child );
				return;
			case 414:
				setDrawingProps ( (AnchorInfo)child );
				return;
			case 415:
				setShapeDrawingProps ( (StyleData)child );
				return;
			}
		}
		super.attachChild( nsId, elem, child );
	}

	public PictureElement2 appProps;

	public void setAppProps ( final PictureElement2 value ) {
		this.appProps= value;

	}

	public AnchorInfo drawingProps;

	public void setDrawingProps ( final AnchorInfo value ) {
		this.drawingProps= value;
	}

	public StyleData shapeDrawingProps;

	public void setShapeDrawingProps ( final StyleData value ) {
		this.shapeDrawingProps= value;
	}
}
