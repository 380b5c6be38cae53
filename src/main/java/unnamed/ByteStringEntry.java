/*
 * Delegates to one wrapped part tagged (2, true, 3) that holds the document source and, when bytes
 * are given, an octet string.
 */
package unnamed;

public class ByteStringEntry extends DelegatingCodec
{
	public ByteStringEntry (String applicationOctetStream, byte[] bytes)
	{
		super (new WrappedStreamPart (new AsnTag (2, true, 3), new CompoundWrapper (new DocumentSource (applicationOctetStream), bytes != null ? new OctetString (bytes) : null), false));
	}

}
