/*
 * XML element with seven typed child slots for namespace 2. attachChild fills a slot according to
 * the element id, and every other child goes to the base class.
 */
package unnamed;

public class SlideContainerElement extends XmlElement3
{
	public SlideContainerElement( final int nsId, final int elId ) {
		super( nsId, elId );
	}

	@Override
	public void attachChild( final int nsId, final int elId, final ChildElement3 po ) {
		// Ids 912 and 1947 both carry a PointPosition but land in different fields, so the id, not
		// the type, picks the slot. A child of the wrong class under any of these ids throws
		// ClassCastException.
		if ( nsId == 2 ) {
			switch ( elId ) {
			case 611: {
				setTiming( ( Hyperlink2 ) po );
				return;
			}
			case 912: {
				setShapeTree( ( PointPosition ) po );
				return;
			}
			case 932: {
				setColorMap( ( MacroElement2 ) po );
				return;
			}
			case 957: {
				setExtList( ( ProtectionFlags ) po );
				return;
			}
			case 1414: {
				setBackground( ( ControlProperties2 ) po );
				return;
			}
			case 1755: {
				setCommonData( ( MultiChildElement4 ) po );
				return;
			}
			case 1947: {
				setColorMapOverride( ( PointPosition ) po );
				return;
			}
			// Unknown ids in namespace 2, and all children of other namespaces, go to the base
			// class.
			default: {
				break;
			}
			}
		}
		super.attachChild( nsId, elId, po );
	}

	public void setCommonData( final MultiChildElement4 b ) {
		commonData = b;
	}

	public void setTiming( final Hyperlink2 b ) {
		timing = b;
	}

	public void setBackground( final ControlProperties2 b ) {
		background = b;
	}

	public void setShapeTree( final PointPosition b ) {
		shapeTree = b;
	}

	public void setColorMapOverride( final PointPosition b ) {
		colorMapOverride = b;
	}

	public void setColorMap( final MacroElement2 b ) {
		colorMap = b;
	}

	public void setExtList( final ProtectionFlags b ) {
		extList = b;
	}


	/**
	 * Each field stays null until its child arrives, and a later child with the same id replaces
	 * the earlier one.
	 */
	public MultiChildElement4 commonData;

	public Hyperlink2 timing;

	public PointPosition shapeTree;

	public PointPosition colorMapOverride;

	public ControlProperties2 background;

	public MacroElement2 colorMap;

	public ProtectionFlags extList;

}
