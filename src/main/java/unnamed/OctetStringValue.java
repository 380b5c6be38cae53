/*
 * OCTET STRING value that BER-encodes its bytes under type byte 68. On decoding, it reads the
 * octets through BerCodec, rejects any other type byte with an IOException and otherwise stores
 * them. copy builds a new instance from getValue, and toString uses the parent's value text.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A value object representing the ASN.1 OCTET STRING type - which is just a
 * sequence of byte octets.
 */
public class OctetStringValue extends UserName {

  private static final long serialVersionUID = -17056771587100877L;

	public OctetStringValue()	{
	}
	
	public OctetStringValue(byte[] data) {
		super(data);
	}
	
	@Override
	public int getSyntax() {
		return 68;
	}

	@Override
	public Object copy() {
		return new OctetStringValue(super.getValue());
	}

	@Override
	public void decode(BerInput in) 
		throws IOException
	{
		ByteHolder iHelper = new ByteHolder();
		
		byte[] data = BerCodec.readOctets(in, iHelper);
		
		// The type is checked only after readOctets has returned, so the stream has already been
		// consumed when the error is thrown.
		if (iHelper.getValue() != 68)
			throw new IOException("Wrong type encountered when decoding OctetString: " + (int) iHelper.getValue());
		
		super.setOctets(data);
	}

	@Override
	public void encode(OutputStream out) 
		throws IOException
	{
		BerCodec.writeOctets(out, (byte)68, super.getValue());
	}

	@Override
	public String toString() {
		return super.valueToString();
	}
}
