/*
 * Wraps another ASN.1 atom under its own tag. Without pass-through, the constructor retags the
 * wrapped atom with this tag and toString shows only that atom. With pass-through, the wrapped
 * atom keeps its tag and toString puts this atom's own text first.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WrappedStreamPart extends Atom
{
    public WrappedStreamPart(AsnTag t, Atom wrappedObject, boolean passThrough)
    {
        super(t);
        this.wrapped = wrappedObject;
        this.passThrough = passThrough;
        // A null wrapped atom skips the retagging.
        if( (!passThrough) && (null!=this.wrapped) )
        {
            this.wrapped.setTag(t);
        }
    }

    public WrappedStreamPart(AsnDecoder dec, InputStream is, int length, AsnTag t)
        throws IOException
    {
        super(t);
        // The content is decoded into an OctetString, and passThrough is left at its default,
        // false.
        this.wrapped = new OctetString(dec, is, length);
    }

    @Override
    public final void encode(PartSerializer enc, OutputStream os)
        throws IOException
    {
        // The wrapper itself is passed, so the serializer decides how the tag and wrapped content
        // are written.
        enc.write(this, os);
    }

    public final Atom getWrapped()
    {
        return this.wrapped;
    }

    public final boolean isPassThrough()
    {
        return this.passThrough;
    }

    @Override
    public String toString()
    {
        return ( passThrough ?
                 ( super.toString() + wrapped.toString() ) :
                 wrapped.toString() );
    }

    private Atom wrapped;
    private boolean passThrough;
}
