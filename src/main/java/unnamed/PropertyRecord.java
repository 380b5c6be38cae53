/*
 * Record whose body is an affine matrix, followed by the int mode only when the inherited
 * headerValue is 36. getSize reports 32 bytes for id 35 and 36 for any other id; the 4-byte
 * difference matches the trailing int.
 */
package unnamed;

import java.io.IOException;

public class PropertyRecord extends SizedStruct
{
    private int        size    = 0;
    private AffineMatrix anyAtom = null;
    private int        mode    = 4;

    public PropertyRecord( int id, AffineMatrix anyAtom, int mode ) 
    {
        super(id);
        
        if (id == 35)
        {
            size = 32;
        }
        else
        {
            size = 36;
        }
        
        this.anyAtom = anyAtom;
        this.mode    = mode;
    }

    public void writeBody( EndianDataWriter out ) throws IOException
    {
        anyAtom.writeTo( out );
        
        if (headerValue == 36)
        {
            out.writeInt(mode);
        }
    }

    public long getSize()
    {
        return size;
    }
}
