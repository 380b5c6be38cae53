/*
 * Collects list-item children (namespace 28, tag 1539) in arrival order and keeps the count
 * attribute as given. The count is not checked against the number of items collected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedListElement9 extends ElementBase
{
    public CountedListElement9( int ns, int tag )
    {
        super( ns, tag );
    }
    /**
     * Raw List that stays null until the first item arrives, so an element without items leaves it
     * null rather than empty.
     */
    public List items;
    @Override
    public void attachChild( int ns, int tag, ChildElement3 element )
    {
        switch( ns )
        {
            case 28:
                switch( tag )
                {
                    case 1539:
                        addItem( (ListItem)element );
                        return;
                }
                break;
        }
        super.attachChild( ns, tag, element );
    }
    public Long count;
    public void setCount( Long count )
    {
        this.count = count;
    }
    public void addItem( ListItem item )
    {
        if( items == null ) items = new ArrayList();
        items.add( item );
    }
    @Override
    public void startElement( String uri, String localName, String qName, Attributes attributes ) 
    {
        String count = attributes.getValue( "count" );
        // getLong converts the text; an absent attribute leaves count null.
        if( count != null )
            setCount( getLong( count ) );
        super.startElement( uri, localName, qName, attributes );        
    }
}
