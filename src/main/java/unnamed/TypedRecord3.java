/*
 * Base for typed binary records. create maps a numeric type code to a concrete subclass that wraps
 * the raw bytes, and the subclasses share the stored array and a UTF-16LE text helper.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public abstract class TypedRecord3 
{
    protected TypedRecord3( byte [] data, int type )
    {
        this.data = data; 
        this.type = type;
    }
    /**
     * Returns null for null data or for an unlisted type code such as 9 or 10. Codes 4 and 5 both
     * build IntValue, which is given the code.
     */
    public static final ByteArrayBase create( byte [] data, int type )
    {
        ByteArrayBase tr = null;
        if( data != null )
        {
            switch( type )
            {
                case 0:
                    tr = new ByteArrayContent( data ); 
                    break;
                case 2:
                    tr = new BinaryText( data ); 
                    break;
                case 1:
                    tr = new TextBlock( data ); 
                    break;
                case 3:
                    tr = new PackedRecord( data ); 
                    break;
                case 4:
                    tr = new IntValue( data, 4 ); 
                    break;
                case 5:
                    tr = new IntValue( data, 5 ); 
                    break;
                case 6:
                    tr = new FloatValue( data ); 
                    break;
                case 7:
                    tr = new StringArrayTag( data ); 
                    break;
                case 8:
                    tr = new ByteBufferBlock( data ); 
                    break;
                case 11:
                    tr = new SizedByteBlock( data ); 
                    break;
            }
        }
        return tr;
    }
    public final int type;
    /**
     * Held by reference, and getData hands out the same array, so a caller's changes show in the
     * record.
     */
    protected final byte [] data;
    public final byte [] getData()
    {
        return data;
    }
    // Decodes UTF-16LE text, dropping the two-byte terminator
    protected final static String decodeUtf16( byte [] data )
    {
        // Needs more than two bytes. For example, six bytes decode as four bytes, which is two
        // characters; two bytes or fewer give null.
        if( data != null && data.length > 2 )
        {
            try
            {
                return new String( data, 0, data.length-2, "UTF-16LE" );
            }
            catch( UnsupportedEncodingException e )
            {
                // An unsupported charset is logged and null is returned.
                Log.logThrowable( e );
            }
        }
        return null;
    }
}
