/*
 * XML element that stores five kinds of namespace-0 children in typed fields, choosing the field
 * by element id. Any other child goes to the base class.
 */
package unnamed;

public class ShapeElement15 extends XmlElement3
{
	public ShapeElement15( final int nsId, final int elId ) {
		super( nsId, elId );
	}

	@Override
	public void handleChild( final int nsId, final int elId, final ChildElement3 po ) {
		// Each known id casts the child to its field's type, so a child of another class under one
		// of these ids throws ClassCastException.
		if ( nsId == 0 ) {
			switch ( elId ) {
			case 347: {
				setShapeProps( ( PictureProperties ) po );
				return;
			}
			case 824: {
				setTransform( ( ChildListElement ) po );
				return;
			}
			case 1317: {
				setTextStyle( ( TextStyleElement ) po );
				return;
			}
			case 1760: {
				setGeometry( ( ChartRefs ) po );
				return;
			}
			case 1807: {
				setFill( ( ShapePropertyElement ) po );
				return;
			}
			// Unknown ids in namespace 0, and all children of other namespaces, fall through to
			// the base handler.
			default: {
				break;
			}
			}
		}
		super.handleChild( nsId, elId, po );
	}

	/**
	 * Setters overwrite, so when a child id repeats only the last child is kept.
	 */
	public void setTransform( final ChildListElement b ) {
		transform = b;
	}

	public void setFill( final ShapePropertyElement b ) {
		fill = b;
	}

	public void setShapeProps( final PictureProperties b ) {
		shapeProps = b;
	}

	public void setGeometry( final ChartRefs b ) {
		geometry = b;
	}

	public void setTextStyle( final TextStyleElement b ) {
		textStyle = b;
	}


	public ChildListElement transform;

	public ShapePropertyElement fill;

	public TextStyleElement textStyle;

	public PictureProperties shapeProps;

	public ChartRefs geometry;

}
