/*
 * Holds a pen definition of style, width, type, brush and optional style entries, and writes it
 * field by field through a DataWriter. equals and hashCode compare the same fields, and equals
 * compares the brush by reference.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class PenRecord
{
    private int penStyle, penWidth, penType;
    private final RgbColor brush;
    private int reserved, styleCount;
    private int[ ] styleEntries;

    public PenRecord( int penStyle, int penWidth, RgbColor brush, int[ ] styleEntries ) throws IOException
    {
        this.penStyle = penStyle;
        if( penWidth != 1 )
            if( (penStyle & 0) != 0 )
                throw new IOException( "Invalid pen style/width combination" );
        this.penWidth = penWidth;
        this.brush = brush;
        this.reserved = 0;
        // penType and reserved are never taken from the caller; every pen gets the default type
        // and 0.
        this.penType = PenConstants.DEFAULT_PEN_TYPE;
        // The array is kept, not copied. A null array means no style entries and a count of 0.
        if( styleEntries != null )
        {
            this.styleCount = styleEntries.length;
            this.styleEntries = styleEntries;
        }
        else
        {
            this.styleCount = 0;
            this.styleEntries = null;
        }
    }
    @Override
    public boolean equals( Object o )
    {
        boolean rc = false;
        if( o != null )
        {
            if( o instanceof PenRecord )
            {
                PenRecord pr = (PenRecord)o;
                rc = pr.penStyle == penStyle && pr.penWidth == penWidth &&
                        pr.brush == brush && pr.reserved == reserved &&
                        pr.penType == penType && pr.styleCount == styleCount;
                if( rc )
                {
                    // The counts already matched, so both arrays hold styleCount entries; with a
                    // count of 0 the loop is skipped.
                    for( int n=0; n!=styleCount; n++ )
                    {
                        if( styleEntries[ n ] != pr.styleEntries[ n ] )
                        {
                            rc = false;
                            break;
                        }
                    }
                }
            }
        }
        return rc;
    }
    public long getSize()
    {
        // 24 bytes plus 4 per style entry; for example, three entries give 24 + 12 = 36.
        return 24 + styleCount * 4;
    }
    @Override
    public int hashCode()
    {
        int hash = penStyle;
        hash |= penType << 4;
        hash ^= penWidth;
        hash ^= (brush != null? brush.hashCode(): 0 );
        hash ^= reserved;
        hash ^= (styleEntries != null? Arrays.hashCode(styleEntries): 0 );
        return hash;
    }

    public void write( DataWriter dw ) throws IOException
    {
        dw.writeInt( penStyle );
        dw.writeInt( penWidth );
        dw.writeInt( penType );
        // brush must be non-null here, because a null brush throws NullPointerException at this
        // call.
        brush.writeTo( dw );
        dw.writeInt( reserved );
        dw.writeInt( styleCount );
        for( int n=0; n!=styleCount; n++ )
            dw.writeInt( styleEntries[ n ] );
    }
}
