/*
 * Gathers selected child elements into one ordered list. handleChild accepts two tags in namespace
 * 16 and a fixed set of tags in namespace 35, while createChild picks dedicated classes for three
 * of those tags. Other namespace/tag pairs go to ElementBase in both methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildListElement7 extends ElementBase
{
    public ChildListElement7( int ns, int tag )
    {
        super( ns, tag );
    }
    /**
     * Raw List of mixed element types in document order; it stays null until the first accepted
     * child.
     */
    public List children;
    @Override
    public void attachChild( int ns, int tag, ChildElement3 element )
    {
        switch( ns )
        {
            case 16:
                switch( tag )
                {
                    case 1321:
                    case 1322:
                        // Every accepted child is cast to ElementBase, so each of these pairs must
                        // be built as an ElementBase subclass.
                        addChild( (ElementBase)element );
                        return;
                }
                break;
            case 35:
                switch( tag )
                {
                    case 364:
                    case 365:
                    case 532:
                    case 533:
                    case 598:
                    case 599:
                    case 600:
                    case 601:
                    case 602:
                    case 603:
                    case 604:
                    case 605:
                    case 606:
                    case 663:
                    case 1043:
                    case 1237:
                    case 1238:
                    case 1239:
                    case 1240:
                    case 1241:
                    case 1242:
                    case 1398:
                    case 1399:
                    case 1472:
                    case 1639:
                    case 1900:
                        addChild( (ElementBase)element );
                        return;
                }
                break;
        }
        super.attachChild( ns, tag, element );
    }
    public void addChild( ElementBase child )
    {
        if( children == null ) children = new ArrayList();
        children.add( child );
    }
    @Override
    public ChildElement3 createChild( int ns, int tag )
    {
        switch( ns )
        {
            case 35:
                switch( tag )
                {
                    case 598:
                        return new ElementNode3( ns, tag );
                    case 1639:
                        return new PodDispatchTable( ns, tag );
                }
                break;
            case 16:
                switch( tag )
                {
                    case 1321:
                        return new ChildElementContainer( ns, tag );
                }
                break;
        }
        return super.createChild( ns, tag );
    }
}
