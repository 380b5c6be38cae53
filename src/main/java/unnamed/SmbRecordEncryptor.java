/*
 * Signs outgoing messages with a 40-byte key built once at construction. The first 16 bytes come
 * from two Md4Digest passes over the password bytes, and the NT response supplies the rest. Each
 * encryptRecord call serializes the message and digests the key together with the message bytes
 * after the first four. It writes that digest back as the signature and advances the counter by
 * two.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class SmbRecordEncryptor
{

  private final byte header[] = new byte[40];
  private final byte nonce[] = new byte[8];
  private int counter;

  public SmbRecordEncryptor(NtlmEngine ntlmchallenger)
    throws NotOpenException
  {
    deriveKeys(ntlmchallenger, header);
    ntlmchallenger.copyNtResponse(header, 16, 24);
  }

  // Fills the first 16 bytes with the hash of the hashed password.
  private static final void deriveKeys(NtlmEngine ntlmchallenger, byte abyte0[])
    throws NotOpenException
  {
    byte abyte1[] = ntlmchallenger.getPasswordBytes();
    new Md4Digest(abyte1).encodeState(abyte0, 0, 16);
    new Md4Digest(abyte0, 16).encodeState(abyte0, 0, 16);
  }

  public final void encryptRecord(SmbMessageWriter smbpacket)
    throws IOException
  {
    // While the message is serialized, the signature field holds the zeroed nonce with the counter
    // written in, so the digest covers that value.
    Arrays.fill(nonce, (byte)0);
    LittleEndianCodec.writeInt(counter, nonce);
    FileHeader3 smbheader = smbpacket.getHeader();
    smbheader.setSignature(nonce);
    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
    try
    {
      smbpacket.write(bytearrayoutputstream);
      bytearrayoutputstream.flush();
      byte abyte0[] = bytearrayoutputstream.toByteArray();
      encryptBlock(abyte0, 4, abyte0.length - 4, nonce);
      smbheader.setSignature(nonce);

    }
    finally
    {
      try
      {
        bytearrayoutputstream.close();
      }
      catch (IOException ioexception) { }
      // This runs even when serialization fails, so the counter advances on every call.
      counter += 2;
    }

  }

  public final void encryptBlock(byte abyte0[], int i, int j, byte abyte1[])
  {
    byte abyte2[] = new byte[header.length + j];
    System.arraycopy(header, 0, abyte2, 0, header.length);
    System.arraycopy(abyte0, i, abyte2, header.length, j);
    new Md5Digest2(abyte2).writeDigest(abyte1, 0, abyte1.length);
  }

  /**
   * Returns the key array itself, so callers share it with this instance.
   */
  public byte[] getHeader()
  {
    return header;
  }
}
