/*
 * Copies a name entry's platform, encoding, language and name ids, and reads its bytes through the
 * ByteReader, all at construction; getName then decodes those bytes on each call.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class NameRecord {
   private final int platformId;
   private final int encodingId;
   private final int languageId;
   private final int nameId;
   private final byte[] data;

   /**
    * The bytes are read eagerly, so an IOException from readData aborts construction and no
    * half-filled record exists.
    */
   NameRecord(TableDirectoryEntry entry, ByteReader reader) throws IOException {
      this.platformId = entry.getPlatformId();
      this.encodingId = entry.getEncodingId();
      this.languageId = entry.getLanguageId();
      this.nameId = entry.getNameId();
      this.data = entry.readData(reader);
   }

   public int getLanguageId() {
      return this.languageId;
   }

   public int getNameId() {
      return this.nameId;
   }

   // Decodes the raw name bytes according to the platform/encoding pair
   public String getName() {
      // The platform and encoding ids are combined into one value that picks UTF-16 or
      // ISO-8859-1; any other combination, or a charset the runtime lacks, yields null, so callers
      // must handle a null name.
      switch(TrueTypeReader.combineVersion(this.platformId, this.encodingId)) {
         case 1:
         case 3:
         case 196608:
         case 196609:
         case 196618:
            try {
               return new String(this.data, "UTF-16");
            } catch (UnsupportedEncodingException e) {
               Log.logThrowable(e);
               return null;
            }
         case 65536:
         case 131074:
            try {
               return new String(this.data, "ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
               Log.logThrowable(e);
               return null;
            }
         default:
            return null;
      }
   }
}
