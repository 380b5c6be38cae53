/*
 * Collects list entries and a numeric "count" attribute for one parsed element. startElement reads
 * the count before handing off to the base class. handleChild keeps only entries arriving with tag
 * id 28 and structure type 1188 and passes everything else up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedListElement extends ElementBase
{
    public List<MarkupElement164> items;

    /**
     * Value of the "count" attribute.
     */
    public Long count;


    public CountedListElement( int startPosition, int endPosition )
    {
        super( startPosition, endPosition );
    }

    @Override
    public void handleChild( int tagId, int structType, ParsedNode inst )
    {
        // Both numbers must match; any other pair falls through to the base class handler.
        if ( tagId == 28 )
        {
            switch ( structType )
            {
                case 1188:
                {
                    addItem( ( MarkupElement164 ) inst );
                    return;
                }
                default:
                {
                    break;
                }
            }
        }
        super.attachChild( tagId, structType, inst );
    }

    public void setCount( Long count )
    {
        this.count = count;
    }

    public void addItem( MarkupElement164 item )
    {
        // items stays null until the first entry arrives, so callers must treat null as an empty
        // list; entries keep their arrival order.
        if ( items == null )
        {
            items = new ArrayList<MarkupElement164>();

        }
        items.add( item );
    }


    @Override
    public void startElement( String namespaceURL, String localName, String rawName, Attributes attrs )
    {
        String attrValue;

        attrValue = attrs.getValue( ( "count" ) );
        if ( attrValue != null )
        {
            setCount( getLong( attrValue ) );
        }

        super.startElement( namespaceURL, localName, rawName, attrs );
    }

}
