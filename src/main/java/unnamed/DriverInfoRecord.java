/*
 * Parses a fixed run of little-endian unsigned 32-bit fields from a record's bytes and exposes
 * them as numbers or as strings looked up by index. The constructor reads each field at the offset
 * nextOffset gives in turn, so the order of these assignments is the order of fields in the
 * record. Most fields are indexes resolved through getString or getStrings on every getter call;
 * key, start, end, fileSize and checksum are kept as numbers.
 */
package unnamed;

public class DriverInfoRecord extends LevelRecord {

   /**
    * Held in a long so unsigned values above 2^31−1 stay positive.
    */
   private final long key;
   private final int nameIndex;
   private final int pathIndex;
   private final int titleIndex;
   private final int authorIndex;
   private final int commentIndex;
   private final int subjectIndex;
   private final int keywordsIndex;
   private final int vendorIndex;
   private final int modelIndex;
   private final int aliasesIndex;
   private final long start;
   private final long end;
   private final long fileSize;
   private final long checksum;
   private final int localeIndex;
   private final int countryIndex;
   private final int languageIndex;
   private final int providerIndex;

   protected DriverInfoRecord(final byte[] recordBytes) {
      super(recordBytes, 6);
      // Reordering, adding or removing any of these reads changes which bytes every later field
      // receives.
      this.key = LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      // The cast keeps the low 32 bits, so an index above 2^31−1 becomes negative.
      this.nameIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.pathIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.titleIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.authorIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.commentIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.subjectIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.keywordsIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.vendorIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.modelIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.aliasesIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.start = LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.end = LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      // skipped field
      this.nextOffset();
      this.fileSize = LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.checksum = LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.localeIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.countryIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.languageIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
      this.providerIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordBytes, this.nextOffset());
   }

   public final long getKey() {
      return this.key;
   }

   public final String getPath() {
      return this.getString(this.pathIndex);
   }

   public final String getVendor() {
      return this.getString(this.vendorIndex);
   }

   public final String getModel() {
      return this.getString(this.modelIndex);
   }

   /**
    * Aliases and keywords resolve to string arrays through getStrings rather than to one string.
    */
   public final String[] getAliases() {
      return this.getStrings(this.aliasesIndex);
   }

   public final String getLocale() {
      return this.getString(this.localeIndex);
   }

   public final String getCountry() {
      return this.getString(this.countryIndex);
   }

   public final String getLanguage() {
      return this.getString(this.languageIndex);
   }

   /**
    * Returned as the unsigned value read at construction.
    */
   public long getStart() {
      return this.start;
   }

   public long getEnd() {
      return this.end;
   }

   public long getFileSize() {
      return this.fileSize;
   }

   public long getChecksum() {
      return this.checksum;
   }

   public final String getTitle() {
      return this.getString(this.titleIndex);
   }

   public final String getAuthor() {
      return this.getString(this.authorIndex);
   }

   public final String getComment() {
      return this.getString(this.commentIndex);
   }

   public final String getSubject() {
      return this.getString(this.subjectIndex);
   }

   public final String getName() {
      return this.getString(this.nameIndex);
   }

   public final String getProvider() {
      return this.getString(this.providerIndex);
   }

   public final String[] getKeywords() {
      return this.getStrings(this.keywordsIndex);
   }
}
