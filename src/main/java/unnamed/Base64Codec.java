/*
 * Decodes Base64 bytes using lookup tables built once in the static initializer. decode uses
 * stripInvalid to keep only alphabet characters and '=', then turns each complete four-character
 * group into three bytes, or fewer when the group is padded. Characters after the last full group
 * of four are not decoded.
 */
package unnamed;

public class Base64Codec {
   static final byte[] LINE_BREAK = "\r\n".getBytes();
   private static byte[] DECODE_TABLE = new byte[255];
   private static byte[] ENCODE_TABLE;

   public static byte[] decode(byte[] stream) {
      byte[] result = stripInvalid(stream);
      if (result.length != 0) {
         int n = result.length / 4;
         int j = result.length;

         // The output size leaves out trailing '=' padding.
         do {
            // j stops at the last non-padding character, so j - n is the output size: each group
            // gives 3 bytes and each trailing '=' removes one. For "TWE=", n is 1, j stops at 3
            // and dst gets 2 bytes. Input made only of '=' leaves the loop and returns an empty
            // array.
            if (result[j - 1] != 61) {
               byte[] dst = new byte[j - n];
               int dstIndex = 0;

               for(int i = 0; i < n; ++i) {
                  int srcIndex = i * 4;
                  byte c2 = result[srcIndex + 2];
                  byte c3 = result[srcIndex + 3];
                  byte b0 = DECODE_TABLE[result[srcIndex]];
                  byte b1 = DECODE_TABLE[result[srcIndex + 1]];
                  byte b2;
                  // '=' in the third position leaves one byte from this group; '=' only in the
                  // fourth position leaves two.
                  if (c2 == 61 || c3 == 61) {
                     if (c2 == 61) {
                        dst[dstIndex] = (byte)(b0 << 2 | b1 >> 4);
                     } else if (c3 == 61) {
                        b2 = DECODE_TABLE[c2];
                        dst[dstIndex] = (byte)(b0 << 2 | b1 >> 4);
                        dst[dstIndex + 1] = (byte)((b1 & 15) << 4 | b2 >> 2 & 15);
                     }
                  } else {
                     b2 = DECODE_TABLE[c2];
                     byte b3 = DECODE_TABLE[c3];
                     dst[dstIndex] = (byte)(b0 << 2 | b1 >> 4);
                     dst[dstIndex + 1] = (byte)((b1 & 15) << 4 | b2 >> 2 & 15);
                     dst[dstIndex + 2] = (byte)(b2 << 6 | b3);
                  }

                  dstIndex += 3;
               }

               return dst;
            }
         } while(--j != 0);

         return new byte[0];
      } else {
         return new byte[0];
      }
   }

   static byte[] stripInvalid(byte[] data) {
      // Filters into a scratch array as long as the input, then copies out only the l bytes that
      // were kept.
      byte[] ib = new byte[data.length];
      int l = 0;

      for(int j = 0; j < data.length; ++j) {
         if (isBase64Char(data[j])) {
            ib[l] = data[j];
            ++l;
         }
      }

      byte[] temp = new byte[l];
      System.arraycopy(ib, 0, temp, 0, l);
      return temp;
   }

   private static boolean isBase64Char(byte b) {
      // The b >= 0 test keeps negative (non-ASCII) bytes from being used as a table index; '=' is
      // accepted here even though its table entry is -1.
      return b == 61 || (b >= 0 && DECODE_TABLE[b] != -1);
   }

   static {
      // Entries stay -1, meaning outside the alphabet, unless a later loop sets them to a six-bit
      // value.
      for(int i = 0; i < 255; ++i) {
         DECODE_TABLE[i] = -1;
      }

      int i;
      for(i = 90; i >= 65; --i) {
         DECODE_TABLE[i] = (byte)(i - 65);
      }

      for(i = 122; i >= 97; --i) {
         DECODE_TABLE[i] = (byte)(i - 97 + 26);
      }

      for(i = 57; i >= 48; --i) {
         DECODE_TABLE[i] = (byte)(i - 48 + 52);
      }

      DECODE_TABLE[43] = 62;
      DECODE_TABLE[47] = 63;
      ENCODE_TABLE = new byte[64];

      for(i = 0; i <= 25; ++i) {
         ENCODE_TABLE[i] = (byte)(i + 65);
      }

      for(int v = 26, k = 0; v <= 51; ++v, ++k) {
         ENCODE_TABLE[v] = (byte)(k + 97);
      }

      for(int v = 52, k = 0; v <= 61; ++v, ++k) {
         ENCODE_TABLE[v] = (byte)(k + 48);
      }

      ENCODE_TABLE[62] = 43;
      ENCODE_TABLE[63] = 47;
   }
}
