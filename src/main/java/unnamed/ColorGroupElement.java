/*
 * Keeps the single PivotFieldAttributes child (namespace 28, tag 1424) of a color-group element. A
 * later such child overwrites the earlier one, and all other children go to ElementBase.
 */
package unnamed;

public class ColorGroupElement extends ElementBase
{
    public ColorGroupElement( int ns, int tag )
    {
        super( ns, tag );
    }
    public PivotFieldAttributes colorGroup;
    public void setColorGroup( PivotFieldAttributes colorGroup )
    {
        this.colorGroup = colorGroup;
    }
    @Override
    public void attachChild( int ns, int tag, ChildElement3 element )
    {
        switch( ns )
        {
            case 28:
                switch( tag )
                {
                    case 1424:
                        // The cast fails if this pair was built as any other type.
                        setColorGroup( (PivotFieldAttributes)element );
                        return;
                }
                break;
        }
        super.attachChild( ns, tag, element );
    }
}
