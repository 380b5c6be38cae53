package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class OctetString extends Asn1Object {

	protected final static Settings OCTET_STRING_TAG = new Settings( 0, false, 4);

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

	public OctetString(Asn1Decoder decoder, InputStream in, int contentLength) throws IOException {
		super( OCTET_STRING_TAG);
		content = (contentLength > 0 ? (byte[]) decoder.readContent(in, contentLength) : new byte[0]);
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
	 *            Asn1Encoder
	 *@param out
	 *            OutputStream
	 *@exception IOException
	 *                Error
	 */
	@Override
	public final void encodeTo( Asn1Encoder iEncoder, OutputStream out) throws IOException {
		iEncoder.encode( this, out);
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
