/*
 * Reversible scramble between strings and byte arrays. Each character is XORed with the next
 * character of a fixed six-character key string, which repeats, and its low 7 bits are rotated
 * left by 3 within 7 bits; decodeBytes undoes both steps. Only 7-bit characters round-trip,
 * because each encoded byte keeps just 7 bits.
 */
package unnamed;

public class XorRotateCipher
{

    public static String decodeBytes(byte[] encoded)
    {
        final int        encodedLen = encoded.length;
        final int        keyLen     = "SyveZa".length();
        
        final StringBuilder  result     = new StringBuilder(encodedLen);

        char c;

        int  keyIndex   = 0;
        
        for (int i = 0; i < encodedLen; i++) 
        {
            final byte srcByte = encoded[i];
            
            final char key     = "SyveZa".charAt(keyIndex);
            
            int value = srcByte;
            
            // Moves the low 3 bits up to bits 29 to 31, which the next line brings back down to
            // bits 4 to 6. For byte 0x0C, the value becomes 0x80000001, the masked shift gives
            // 0x40, and the final result is 0x41 before the XOR.
            value = Integer.rotateRight(value, 3);
            
            // & binds tighter than ^, which binds tighter than |, so the XOR with the key is
            // applied last, to the 7-bit result.
            c = (char) ((value | ((value & 0xFF000000) >> 25) & 0x70)&(0x7F) ^ key);
            
            // i always equals the current length, so this insert appends.
            result.insert(i,c);
            
            keyIndex++;
            
            if (keyIndex >= keyLen) 
            {
                keyIndex = 0;
            }
        }
        
        return result.toString();
    }
    
    public static byte[] encodeString(String toEncode)
    {
        final int    toEncodeLen  = toEncode.length();
        final int    keyLen       = "SyveZa".length();
        final byte[] encoded      = new byte[toEncodeLen];
        
        int          keyIndex     = 0;

        for (int i = 0; i < toEncodeLen; i++)
        {
            final char srcChar = toEncode.charAt(i);
            
            final char key     = "SyveZa".charAt(keyIndex);
            
            int value = srcChar ^ key;
            
            value = Integer.rotateLeft(value, 3);
            
            // Performs a 7-bit rotate: for a value of 0x41, 0x41<<3 = 0x208, bits 7 to 9 give 4
            // and bits 0 to 6 give 0x08, so the byte is 0x0C.
            encoded[i] = (byte) (((value &(0x380))>> 7 )|(value &(0x7F)));
            
            keyIndex++;
            
            if (keyIndex >= keyLen) 
            {
                keyIndex = 0;
            }
        }

        return(encoded);
        
    }
}
