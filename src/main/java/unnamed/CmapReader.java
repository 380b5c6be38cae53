/*
 * Picks one character-to-glyph subtable from a TrueType font's cmap data and turns it into a
 * lookup from characters to glyph indices. The reading constructor tries platform/encoding keys in
 * a fixed order. Each attempt rereads the header at the offset the font reader reports and scans
 * the subtable records for that key with a supported format. getGlyphMap then builds the lookup
 * class for the chosen format once, and the query methods and getData all go through it.
 */
package unnamed;

import java.io.IOException;

public class CmapReader {
   /**
    * Formats accepted during selection; these are the four formats getGlyphMap has a builder for,
    * so a subtable picked by the reading constructor gets a lookup.
    */
   private final int[] formats = new int[]{4, 0, 6, 12};
   private CharMapLookup glyphMap;
   private CmapRecord subtable;
   private DataStream tableData;
   private VersionedRecord cmapTable;
   private TrueTypeFontReader input;
   /**
    * Start of the cmap data, stored by trySubtable before readSubtables reads records from it.
    */
   private long tableOffset;

   /**
    * Assembles a reader from pieces already parsed; tableData and input stay null, so getGlyphMap
    * returns the supplied map as is and builds nothing while that map is non-null.
    */
   public CmapReader(VersionedRecord cmapTable, CmapRecord subtable, CharMapLookup glyphMap) {
      this.cmapTable = cmapTable;
      this.subtable = subtable;
      this.glyphMap = glyphMap;
   }

   /**
    * Tries keys one at a time in a fixed priority order and stops at the first that yields a
    * subtable with an accepted format; if none does, subtable stays null. A negative table offset
    * throws ParseException3 on the first attempt, so no later key is tried.
    */
   public CmapReader(TrueTypeFontReader fontReader) throws ParseException3 {
      this.tableData = fontReader.getStream();
      this.input = fontReader;
      // keys are compared against TrueTypeFontReader.pack(platformId, encodingId)
      boolean found = this.trySubtable(196609, this.formats);
      if(!found) {
         found = this.trySubtable(3, this.formats);
      }

      if(!found) {
         found = this.trySubtable(1, this.formats);
      }

      if(!found) {
         found = this.trySubtable(0, this.formats);
      }

      if(!found) {
         found = this.trySubtable(196618, this.formats);
      }

      // The last key is tried only when the one before it also fails, through the short-circuit
      // &&.
      if(!found && !this.trySubtable(196608, this.formats)) {
         this.trySubtable(65536, this.formats);
      }

   }

   /**
    * Rereads the cmap header on every call; a read failure is logged, leaves cmapTable null
    * and matches no subtable.
    */
   private boolean trySubtable(int platformEncoding, int[] acceptedFormats) throws ParseException3 {
      boolean found = false;
      // Looked up again on each attempt and kept in the field that readSubtables reads.
      this.tableOffset = this.input.getTableOffset((byte)17);
      if(this.tableOffset < 0L) {
         throw new ParseException3("Unable to find cmap table");
      } else {
         // Cleared first so a failed read below leaves null rather than the table from an earlier
         // attempt.
         this.cmapTable = null;
         try {
            this.cmapTable = new VersionedRecord(this.tableData, this.tableOffset);
         } catch (DataFormatException2 e) {
            Logger2.logException(e);
         } catch (FormatException2 e) {
            Logger2.logException(e);
         } catch (IOException e) {
            Logger2.logException(e);
         }

         if(this.cmapTable == null) {
            return found;
         }

         CmapRecord[] records = this.readSubtables(this.cmapTable);

         // Records are scanned in table order, and the first with a matching key and an accepted
         // format wins; the order of acceptedFormats decides membership only, not preference. Null
         // entries, left by a record read that failed, are skipped.
         for(int i = 0; records != null && i < records.length; ++i) {
            if(records[i] != null && TrueTypeFontReader.pack(records[i].platformId, records[i].encodingId) == platformEncoding) {
               for(int j = 0; j < acceptedFormats.length; ++j) {
                  if(records[i].format == acceptedFormats[j]) {
                     this.subtable = records[i];
                     return true;
                  }
               }
            }
         }

         return found;
      }
   }

   /**
    * Reads table.flags records from tableData at tableOffset; if one read fails, the error is
    * logged and the array is returned with that entry and every one after it still null.
    */
   private final CmapRecord[] readSubtables(VersionedRecord table) {
      CmapRecord[] records = null;

      try {
         records = new CmapRecord[table.flags];

         for(int i = 0; i < table.flags; ++i) {
            records[i] = new CmapRecord(this.tableData, this.tableOffset);
         }
      } catch (DataFormatException2 e) {
         Logger2.logException(e);
      } catch (IOException e) {
         Logger2.logException(e);
      } catch (FormatException2 e) {
         Logger2.logException(e);
      }

      return records;
   }

   public int getFormat() {
      return this.subtable.format;
   }

   /**
    * Built lazily on first call from the chosen subtable's format and then cached; a
    * ParseException3 is logged and leaves the map null, so the next call tries again, and a format
    * other than 0, 4, 6 or 12 also gives null.
    */
   public CharMapLookup getGlyphMap() {
      try {
         if(this.glyphMap == null) {
            switch(this.getFormat()) {
            case 0:
               this.glyphMap = new CmapFormat0(this.tableData, this.subtable);
               break;
            case 4:
               this.glyphMap = new FormatFourCmap(this.tableData, this.subtable);
               break;
            case 6:
               this.glyphMap = new CmapFormat6(this.tableData, this.subtable);
               break;
            case 12:
               this.glyphMap = new CmapFormat12(this.tableData, this.subtable);
            }
         }
      } catch (ParseException3 e) {
         Logger2.logException(e);
      }

      return this.glyphMap;
   }

   /**
    * Format 4 maps are returned directly, format 12 maps are converted with buildTable on every
    * call without caching, and any other format gives null.
    */
   public FormatFourCmap getFormat4Map() {
      FormatFourCmap map = null;
      int format = this.getFormat();
      if(format == 12) {
         map = ((CmapFormat12)this.getGlyphMap()).buildTable();
      } else if(format == 4) {
         map = (FormatFourCmap)this.getGlyphMap();
      }

      return map;
   }

   /**
    * A glyph index of 0 counts as missing; for OpenType fonts the cmap index is first passed
    * through input.mapToGlyph and that result is tested instead.
    */
   public boolean hasGlyph(char c) {
      int index = this.getGlyphIndex(c);
      if(this.input.hasOpenTypeFont()) {
         index = this.input.mapToGlyph(index);
      }

      return index != 0;
   }

   public int getGlyphIndex(char c) {
      return this.getGlyphMap().findCharIndex(c);
   }

   /**
    * Lays out the cmap header, then the subtable record, then the glyph map, in a zero-filled
    * buffer rounded up to a multiple of 4 bytes: sizes 12, 8 and 30 sum to 50 and give (50 + 3) /
    * 4 * 4 = 52. The size expression calls getGlyphMap, which builds the map before the field is
    * used directly below; a write failure is logged and the buffer is still returned.
    */
   public byte[] getData() {
      byte[] data = new byte[(this.cmapTable.size() + this.subtable.size() + this.getGlyphMap().size() + 3) / 4 * 4];
      int offset = this.cmapTable.writeTo(data, 0);

      try {
         offset += this.subtable.writeTo(data, offset);
         this.glyphMap.readIndex(data, offset);
      } catch (IOException e) {
         Logger2.logException(e);
      }

      return data;
   }
}
