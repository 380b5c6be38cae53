/*
 * XML element that keeps four recognised children in public fields: attachChild routes each
 * namespace-1 child by its local-name code to the matching setter, casting it to that field's
 * type, and hands every other child to the superclass.
 */
package unnamed;

public class DrawingElement7 extends XmlElement3 {
    public TextBody bodyProps;
    public SectionElement table;
    public LongValueElement2 shape;
    public ShapePropertyElement anchor;

    public DrawingElement7(final int namespace, final int name) {
        super(namespace, name);
    }

	@Override
	public void attachChild (int namespace, int localname, ChildElement3 child)
    {
        switch(namespace)
        {
            case 1: switch(localname)
            {
                // A child whose class does not fit the cast for its code throws
                // ClassCastException.
                case 824: setBodyProps((TextBody) child); return;
                case 1419: setTable((SectionElement) child); return;
                case 1760: setAnchor((ShapePropertyElement) child); return;
                case 1929: setShape((LongValueElement2) child); return;
           }
        }

		// Unmatched local names in namespace 1 fall through the inner switch to here too.
		super.attachChild(namespace, localname, child);
	}

    public void setBodyProps(final TextBody v) {
        this.bodyProps = v;
    }

    public void setTable(final SectionElement v) {
        this.table = v;
    }

    public void setAnchor(final ShapePropertyElement v) {
        this.anchor = v;
    }

    public void setShape(final LongValueElement2 v) {
        this.shape = v;
    }
}
