package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends each MarkupElement337 child (namespace 28, tag 2068) to entries in arrival order. entries stays
 * null until the first one, and other children go to ElementBase.
 */
public class EntryListElement2 extends ElementBase
{
    public EntryListElement2( int ns, int tag )
    {
        super( ns, tag );
    }
    public List entries;
    @Override
    public void attachChild( int ns, int tag, ChildElement3 element )
    {
        switch( ns )
        {
            case 28:
                switch( tag )
                {
                    case 2068:
                        addEntry( (MarkupElement337)element );
                        return;
                }
                break;
        }
        super.attachChild( ns, tag, element );
    }
    public void addEntry( MarkupElement337 entry )
    {
        if( entries == null ) entries = new ArrayList();
        // Duplicates are kept; there is no check against earlier entries.
        entries.add( entry );
    }
}
