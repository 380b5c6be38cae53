/*
 * Holds a 40-byte key, an 8-byte nonce and a counter, and sets a signature field on each outgoing
 * message's header. The constructor fills the key through the engine. writePacket puts the counter
 * into the nonce, serialises the message, and calls applyCipher, which joins the key and the
 * message bytes and hands them to BlockHashDigest with the nonce.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class CipherState
{
   private int counter;
   private final byte[] key;
   private final byte[] nonce;

   public CipherState(NtlmEngine engine) throws NotOpenException
   {
      this.key = new byte[40];
      this.nonce = new byte[8];

      initKey(engine, this.key);

      // Offset 16 and length 24 together reach the end of the 40-byte key.
      engine.copyNtResponse(this.key, 16, 24);
   }

   private static final void initKey(NtlmEngine engine, byte[] key) throws NotOpenException
   {
      byte[] passwordHash = engine.getPasswordBytes();
      Md4Digest digester = new Md4Digest(passwordHash);

      digester.update(key, 0, 16);

      Md4Digest digester2 = new Md4Digest(key, 16);

      digester2.update(key, 0, 16);
   }

   public final void writePacket(SmbMessageWriter writer) throws IOException
   {
      // Clearing first means the counter written by LittleEndianCodec.writeInt is the nonce's only content
      // before hashing.
      Arrays.fill(this.nonce, (byte)0);

      LittleEndianCodec.writeInt(this.counter, this.nonce);

      FileHeader3 header = writer.getHeader();
      header.setSignature(this.nonce);

      //Write the packet
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try
      {
         writer.write(out);
         out.flush();

         byte[] data = out.toByteArray();
         // The hash covers the serialised bytes from offset 4 onward, skipping the first four.
         applyCipher(data, 4, data.length - 4, this.nonce);
         header.setSignature(this.nonce);
      }
      finally
      {
         try
         {
            out.close();
         }
         catch (IOException e)
         {
            Log.logThrowable(e);
         }
         // Runs in finally, so the counter moves by 2 even when writing fails; successive calls
         // use 0, 2, 4.
         this.counter += 2;
      }
   }

   public final void applyCipher(byte[] data, int offset, int length, byte[] result)
   {
      // The buffer holds the whole key followed by length bytes taken from data at offset.
      byte[] all = new byte[this.key.length + length];
      System.arraycopy(this.key, 0, all, 0, this.key.length);
      System.arraycopy(data, offset, all, this.key.length, length);

      BlockHashDigest digester = new BlockHashDigest(all);
      digester.update(result, 0, result.length);
   }

   /**
    * Returns the internal array itself, so changes made by a caller alter the key.
    */
   public byte[] getKey()
   {
      return this.key;
   }
}
