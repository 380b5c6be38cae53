package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class OctetString extends Atom {

	protected final static AsnTag OCTET_STRING_TAG = new AsnTag( 0, false, 4);

	private byte[] content;

	public OctetString(String str) {
		super( OCTET_STRING_TAG);

		try {
			content = str.getBytes("UTF8");
		}
		catch (UnsupportedEncodingException uex) {
	   		throw new RuntimeException( uex.toString());
		}
	}

	public OctetString(AsnDecoder decoder, InputStream in, int contentLength) throws IOException {
		super( OCTET_STRING_TAG);
		content = (contentLength > 0 ? (byte[]) decoder.decodeOctetString(in, contentLength) : new byte[0]);
	}

	/**
	 * Constructor
	 * 
	 *@param content
	 *            byte[]
	 */
	public OctetString(byte[] content) {
		super(OCTET_STRING_TAG);
		this.content = content;
	}

	/**
	 * Encode this object with the given encoder
	 * 
	 *@param iEncoder
	 *            PartSerializer
	 *@param out
	 *            OutputStream
	 *@exception IOException
	 *                Error
	 */
	@Override
	public final void encode( PartSerializer iEncoder, OutputStream out) throws IOException {
		iEncoder.write( this, out);
	}

	/**
	 * Return the octet string buffer
	 * 
	 *@return byte[]
	 */
	public final byte[] byteValue() {
		return content;
	}

	public final String stringValue() {
		try {
			return new String(content, "UTF8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e.toString());
		}

	}

	/**
	 * Return the object as a string
	 * 
	 *@return String
	 */
	public String toString() {
		return super.toString() + "OCTET STRING: "
				+ stringValue();
	}
}
