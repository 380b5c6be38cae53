package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.BitSet;

public class QuotedPrintable {
	
	/**
	 * Safe bytes are printable ASCII 33 to 126 except '=' (61), plus tab and space.
	 */
	private static final BitSet safeChars = new BitSet(256);

    private static byte escapeByte = (byte)'=';
    private static byte tabByte = (byte)'\t';
    private static byte spaceByte = (byte)' ';
    
    private String charset = "UTF-8";
    
    
    static {
		for (int i = 33; i <= 60; i++) {
			safeChars.set(i);
		}
		for (int i = 62; i <= 126; i++) {
			safeChars.set(i);
		}	
		safeChars.set(tabByte);
    	safeChars.set(spaceByte);
    
    }
    

    /**
     * Decodes an array quoted-printable characters into an array of original bytes. Escaped
     * characters are converted back to their original representation.
     * 
     * @param bytes array of quoted-printable characters
     * @return array of original bytes
     * @throws IOException Thrown if quoted-printable decoding is unsuccessful
     */
    public static final byte[] decode(byte[] bytes) throws IOException {
        if (bytes == null) {
            return null;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            if (b == escapeByte) {
                try {
                    int u = Character.digit((char)bytes[++i], 16);
                    int l = Character.digit((char)bytes[++i], 16);
                    if (u == -1 || l == -1) {
                        throw new IOException("Invalid quoted-printable encoding");
                    }
                    // Two hex digits combine into one byte; "=3D" gives 3*16+13 = 61.
                    buffer.write((char) ((u << 4) + l));
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw new IOException("Invalid quoted-printable encoding");
                }
            } else {
                buffer.write(b);
            }
        }
        return buffer.toByteArray();
    }
    
}
