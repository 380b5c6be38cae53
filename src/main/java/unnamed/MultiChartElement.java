/*
 * XML element node that stores three kinds of child, found under parent code 35, in typed fields
 * and hands every other child to the base class. During parsing, createChild builds the object for
 * a child and attachChild then places it. Only id 1640 is built here; creating ids 1641 and 1642
 * is left to the base class's createChild.
 */
package unnamed;

public class MultiChartElement extends XmlElement3
{
    
    public ChildCollector collector;
    public MarkupElement557 container;
    public ElementGroup group;

    public MultiChartElement( int parent, int id )
    {
        super( parent, id );
    }
    
    public void attachChild( int parent, int id, ChildElement3 c )
    {
        switch( parent )
        {
            // Each cast follows the id, so a child of another type arriving under one of these ids
            // throws ClassCastException.
            case 35:
                switch( id )
                {
                    case 1642:
                        setCollector( (ChildCollector)c );
                        return;

                    case 1640:
                        setContainer( (MarkupElement557)c );
                        return;

                    case 1641:
                        setGroup( (ElementGroup)c );        
                        return;
                }
                break;
        }

        // Anything unmatched, including every id under other parents, falls through to the base
        // handling.
        super.attachChild( parent, id, c );
    }

    public void setContainer( MarkupElement557 value )
    {
        this.container = value;
    }

    public void setGroup( ElementGroup value )
    {
        this.group = value;
    }

    public void setCollector( ChildCollector collector )
    {
        this.collector = collector;
    }

    public ChildElement3 createChild( int parent, int id )
    {
         switch( parent )
         {
             case 35:
                 switch( id )
                 {
                     case 1640:
                         return( new MarkupElement557( parent, id ) );
                 }
                 break;
         }
         
         return( super.createChild( parent, id ) );
    }
    
}
