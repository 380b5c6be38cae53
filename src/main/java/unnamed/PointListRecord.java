/*
 * Builds and collects NumberPoint children for group 1, element 0x5CC. createChild makes a NumberPoint
 * for that id pair, and attachChild appends the finished child to points. The cast in
 * attachChild expects the NumberPoint type that createChild builds for the same pair, so both
 * switches must keep matching ids.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PointListRecord extends ElementBase
{
    public PointListRecord( int groupId, int elementId )
    {
        super( groupId, elementId );
    }

    @Override
    public void attachChild(int groupId, int elementId, ChildElement3 chunk ) {
        switch( groupId )
        {
            case 1:
                switch( elementId )
                {
                    // 0x5CC is 1484 in decimal. Any other id in group 1, or any other group, falls
                    // out of both switches to the base class.
                    case 0x5CC:
                        addPoint( (NumberPoint) chunk );
                        return;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
        super.attachChild(groupId, elementId, chunk );
    }

    public void addPoint( NumberPoint point )
    {
        // Created lazily, so points is null until the first record arrives. Records are kept in
        // arrival order, duplicates included.
        if( points == null )
            points = new ArrayList();
        points.add( point );
    }

    @Override
    public ChildElement3 createChild( int groupId, int elementId )
    {
        switch( groupId )
        {
            case 1:
                switch( elementId )
                {
                    // Only this id pair gets a NumberPoint here; every other pair gets whatever the
                    // base class creates.
                    case 0x5CC:
                        return new NumberPoint( groupId, elementId );

                    default:
                        break;
                }
                break;

            default:
                break;
        }
        return super.createChild( groupId, elementId );
    }

    // fields

    public List points;
}
