/*
 * Writes bytes as hexadecimal text, passing each through the inherited decryptByte and, for some
 * bytes, first through an XorStreamKey. Output wraps after every 32 bytes written by this
 * instance. writeWithHeader prefixes the four header bytes only on its first call after reset,
 * while writeFresh resets the XorStreamKey and prefixes its key values on every call. Both return
 * the number of characters counted and turn an IOException into UncheckedIOException after logging
 * it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class XorStreamWriter extends ByteStreamCipher {

    public static final byte[] headerBytes = new byte[] { 1,2,3,4 };
    
    private XorStreamKey cipher = new XorStreamKey();
    
    private boolean headerWritten  = false;
    
    /**
     * count persists across calls and reset does not clear it, so line wrapping continues from
     * earlier writes.
     */
    private int count = 0;
    
    private static int lineWidth = 32;
    
    /**
     * Returns 2 for the hex digits, or 2 plus the newline's length when count reaches a multiple
     * of 32, e.g. on the 32nd and 64th bytes.
     */
    private int writeByte(OutputStream out,byte b) throws IOException {
        int n  = 0;
  
        HexUtil.writeHex(out,b);
        n += 2;
        count++;
        if (count % lineWidth == 0) {
        	byte[] line = "\n".getBytes();
            out.write(line);
            n += line.length;
        }
        return  n;
    }
    
    public int writeWithHeader(OutputStream out, byte[] bpc) {
        int numWritten  = 0;
        int i = 0;
        
        try {
            if (!headerWritten) {
                for (i = 0; i < headerBytes.length; i++) {
                    byte ch = cipher.decryptByte(headerBytes[i]);
                    numWritten += writeByte(out,decryptByte(ch));
                }
                headerWritten = true;
            }
            // Data bytes here pass only through decryptByte, not through cipher, unlike in
            // writeFresh.
            for (i = 0; i < bpc.length; i++) {
                byte ch = bpc[i];
                numWritten += writeByte(out,decryptByte(ch));
            }
        } catch (IOException e) {
            Logger2.logException(e);
            throw new UncheckedIOException(e);
        }
        return numWritten;
    }
    
    public int writeFresh(OutputStream out,byte[] data) {
        int numWritten = 0;
        
        try {
            cipher.reset();
            byte[] keyValues = XorStreamKey.KEY_VALUES;
            for (int i = 0; i < keyValues.length; i++) {
                numWritten += writeByte(out,decryptByte(cipher.decryptByte(keyValues[i])));
            }             
            for (int i = 0; i < data.length; i++) {
                numWritten += writeByte(out,decryptByte(cipher.decryptByte(data[i])));
            }
        } catch (IOException e) {
                Logger2.logException(e);
                throw new UncheckedIOException(e);
        }
        return numWritten;
    }

    public void reset() {
        // Restores the inherited key to its start value and makes the next writeWithHeader emit
        // the header again.
        key = 55665;
        headerWritten  = false;
    }

    public XorStreamWriter() {
        reset();
        cipher.reset();
    }

}
