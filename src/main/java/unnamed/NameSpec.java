/*
 * An OctetString with no behaviour of its own. Its constructors pass a decoder stream with a
 * length, a string, or raw bytes straight to the superclass.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class NameSpec extends OctetString {

    public NameSpec( AsnDecoder context, InputStream input, int len ) throws IOException
    {
        super( context, input, len );
    }

    public NameSpec( String nameStr )
    {
    	super( nameStr );
    }

    public NameSpec( byte[] bytes )
    {
        super( bytes );
    }

}
