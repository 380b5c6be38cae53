package unnamed;

/**
 * Fixed-layout record whose fields are read one after another, each at the offset nextOffset
 * returns.
 */
public class DriverInfoRecord extends LevelRecord {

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

   /**
    * The order of reads fixes the byte layout. Adding, removing or reordering a read shifts every
    * field after it.
    */
   protected DriverInfoRecord(final byte[] recordBytes) {
      super(recordBytes, 6);
      // Fields named as indexes hold string references that the getters resolve through getString
      // or getStrings. The cast keeps only the low 32 bits.
      this.key = RecordFields.read(recordBytes, this.nextOffset());
      this.nameIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.pathIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.titleIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.authorIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.commentIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.subjectIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.keywordsIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.vendorIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.modelIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.aliasesIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.start = RecordFields.read(recordBytes, this.nextOffset());
      this.end = RecordFields.read(recordBytes, this.nextOffset());
      // skipped field
      this.nextOffset();
      this.fileSize = RecordFields.read(recordBytes, this.nextOffset());
      this.checksum = RecordFields.read(recordBytes, this.nextOffset());
      this.localeIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.countryIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.languageIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
      this.providerIndex = (int) RecordFields.read(recordBytes, this.nextOffset());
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
    * Unlike most index fields, aliases and keywords resolve to string arrays.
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
