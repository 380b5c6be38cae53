/*
 * Stores up to three child elements, picked out by id within namespace 24, in the fields table,
 * frame and picture. Other children go to ElementBase.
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
				setTable ( (PictureElement2)child );
				return;
			case 414:
				setFrame ( (AnchorInfo)child );
				return;
			case 415:
				setPicture ( (StyleData)child );
				return;
			}
		}
		super.attachChild( nsId, elem, child );
	}

	public PictureElement2 table;

	public void setTable ( final PictureElement2 value ) {
		this.table= value;

	}

	public AnchorInfo frame;

	public void setFrame ( final AnchorInfo value ) {
		this.frame= value;
	}

	public StyleData picture;

	public void setPicture ( final StyleData value ) {
		this.picture= value;
	}
}
