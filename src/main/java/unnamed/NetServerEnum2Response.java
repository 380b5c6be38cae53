/*
 * Reads a NetServerEnum2 reply kept in the inherited data array: a status at offset 1, an entry
 * count at offset 5, then fixed-size server records. Every reader first checks that data is
 * present.
 */
package unnamed;

import java.util.ArrayList;

public class NetServerEnum2Response extends BinaryBlock2 {
   /**
    * Guards each accessor: throws IllegalStateException when no response data has been set.
    */
   private final void checkResponse() {
      if(this.data == null) {
         throw new IllegalStateException("NetServerEnum2 response absent");
      }
   }

   public final ArrayList getEntries() {
      this.checkResponse();
      ArrayList entries = new ArrayList();
      // The count read from offset 5 drives the loop. With 3 entries, records start at offsets 9,
      // 35 and 61.
      int entryCount = this.getEntryCount();

      for(int i = 0; i < entryCount; ++i) {
         // each entry is 26 bytes long, starting after a 9-byte header
         entries.add(new NetServerInfoEntry(this.data, i * 26 + 9));
      }

      return entries;
   }

   public final void append(NetServerEnum2Response other) {
      byte[] merged = new byte[this.data.length + other.data.length];
      System.arraycopy(this.data, 0, merged, 0, this.data.length);
      System.arraycopy(other.data, 0, merged, this.data.length, other.data.length);
      this.data = merged;
   }

   public final int getEntryCount() {
      this.checkResponse();
      return LittleEndianCodec.readUnsignedShortAt(this.data, 5);
   }

   public final int getStatus() {
      this.checkResponse();
      return LittleEndianCodec.readUnsignedShortAt(this.data, 1);
   }
}
