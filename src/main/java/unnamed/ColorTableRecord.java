/*
 * Builds a record from a stream as a Sequence, then unwraps tagged streams among its elements: tag
 * 0 becomes an DocumentSource built from its octets, and tag 1 is stored as its inner value. The first
 * four elements back the source getters, which return null unless more than three elements are
 * present.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ColorTableRecord extends Sequence implements PartProvider
{
    private int byteIndex = 0, valueIndex = 0; 
    public ColorTableRecord( AsnDecoder parent, InputStream instream, int index ) throws IOException
    {
        super( parent, instream, index );
        // With three or more elements the scan begins at index 3, otherwise at 0; for example,
        // size 5 checks indices 3 and 4.
        for( int n=size()>=3?3:0; n<size(); n++ )
        {
            WrappedStreamPart st = (WrappedStreamPart)getElement( n );
            switch( st.getTag().getTag() )
            {
                case 0: // byte
                    setElement( n, new DocumentSource( ((OctetString)st.getWrapped()).byteValue() ) );
                    // If several elements carry the same tag, only the last matching index is
                    // kept.
                    byteIndex = n;
                    break;
                case 1: // number
                    setElement( n, st.getWrapped() );
                    valueIndex = n;
                    break;
            }
        }
    }
    public final DocumentSource getByteEntry()
    {
        return byteIndex >= 0? (DocumentSource)getElement( byteIndex ) : null;
    }
    @Override
    public final AsnTag getTag()
    {
        return new AsnTag( 1, true, 25 );
    }
    @Override
    public final DocumentSource getThemeSource()
    {
        return size()>3?new DocumentSource( ((OctetString)getElement(2)).byteValue() ) : null;
    }
    @Override
    public final UrlSequence getNumberingSource()
    {
        return size()>3?(UrlSequence)getElement(3) : null;
    }
    @Override
    public final PartUri getSettingsSource()
    {
        return size()>3?new PartUri( ((OctetString)getElement(1)).byteValue() ) : null;
    }
    @Override
    public final EnumeratedValue getStyleSource()
    {
        return size()>3?(EnumeratedValue)getElement(0) : null;
    }
}
