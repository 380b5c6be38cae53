/*
 * Declares an integrity contract over byte messages: computing a digest or MIC from a key, and
 * checking MICs and checksums against their raw bytes.
 */
package unnamed;

public interface MessageIntegrity extends SerializableTag {

   int getDigestLength();

   byte[] sign( UserName token, byte[] key );
   boolean verifyMic( byte[] key, byte[] msg, int mic, int micLen, ByteSlice rawMic );

   boolean verifyChecksum( byte[] key, byte[] msg, int checksum, int cksumLen, ByteSlice rawCksum );
   public byte[] computeMic( byte[] msg, int msgOffset, int msgLen );

   public ObjectIdentifier getKeyInfo();
}
