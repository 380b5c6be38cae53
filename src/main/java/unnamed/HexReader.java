package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads binary data from an input stream that has been encoded in
 * hexadecimal format.
 * Whitespace characters will be skipped; a missing last digit counts
 * as zero. The result is unspecified for characters that do not belong
 * to the alphabet of the 16 hexadecimal digits.
 */
public class HexReader extends ChunkedInputStream {

    /**
     * Creates an instance.
     *
     * @param in Symbolic input hexadecimal data.
     */
    public HexReader(InputStream in) {
        setInputStream(in);
        setBufferSize(4096);
    }

    @Override
    protected int fillChunk()  throws IOException {
        int nRead = 0, code1, code2;
        // Each output byte consumes two hex digits, skipping whitespace before each digit.
        for(; nRead < buffer.length;  ) {
            do
                code1 = in.read();
            while(Tokenizer.isWhitespace((char)code1));
            // End of stream before a first digit ends the chunk; a partial chunk is still
            // returned.
            if(code1 < 0)
                break;

            do
                code2 = in.read();
            while(Tokenizer.isWhitespace((char)code2));

            byte b = 0;

            // Letters are mapped as a=10 onward and only the low four bits are kept, so "4F" gives
            // 0x4F.
            if(code1 >= '0' && code1 <= '9') {
                code1 -= '0';
                b &= 0x0F;
                b |= (byte)((code1<<4) & 0xF0);
            }
            else if(code1 >= 'a' && code1 <= 'z') {
                code1 -= 'a';
                b &= 0x0F;
                b |= (byte)(((code1+10)<<4) & 0xF0);
            }
            else if(code1 >= 'A' && code1 <= 'Z') {
                code1 -= 'A';
                b &= 0x0F;
                b |= (byte)(((code1+10)<<4) & 0xF0);
            }
            // If the stream ends after the first digit, the low nibble stays 0, so a trailing "A"
            // gives 0xA0.
            if(code2 >= 0) {
                if(code2 >= '0' && code2 <= '9') {
                    code2 -= '0';
                    b &= 0xF0;
                    b |= (byte)(code2 & 0x0F);
                }
                else if(code2 >= 'a' && code2 <= 'z') {
                    code2 -= 'a';
                    b &= 0xF0;
                    b |= (byte)((code2+10) & 0x0F);
                }
                else if(code2 >= 'A' && code2 <= 'Z') {
                    code2 -= 'A';
                    b &= 0xF0;
                    b |= (byte)((code2+10) & 0x0F);
                }
            }

            buffer[nRead++] = b;
        }
        // Returns -1 only when no byte was produced.
        return nRead != 0  ? nRead : -1;
    }
}
