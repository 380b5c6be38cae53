/*
 * Serves glyph presence, advance widths, cmap data and units per em from one PfrFontFile through
 * the StoredFont interface. Each query that needs font data calls init first, and init opens the
 * file from the stored path, name and index at most once. The two visit methods write and read the
 * same three values in the same order: path, name, index. Two references match when those three
 * values agree, whether or not the other reference has opened its file.
 */
package unnamed;

import java.io.IOException;

/**
 * Font reference that opens its PfrFontFile lazily. After readFrom it holds only path, name and
 * index until init runs.
 */
public class FontRef implements StoredFont {
   private int id;
   private CharMap charMap;
   private FontInfo2 fontInfo;
   private PfrFontFile fontFile;
   private String path;
   private String fontName;
   private int index;
   private CharMap2 metrics;
   private short[] widthCache;

   public FontRef() {
      // -1 marks a reference with no id; getCount returns it unchanged.
      this.id = -1;
   }

   public FontRef(int id, PfrFontFile fontFile) {
      // Derives the char map and font info up front, so init does nothing later for this instance.
      fontFile.createFont();
      this.charMap = fontFile.createCharMap();
      this.fontInfo = fontFile.toFontInfo();
      this.fontFile = fontFile;
      this.id = id;
   }

   @Override
   public String name() {
      // Returns the same fixed string for every instance, whatever the font.
      return "83437E42-73B5-49a7-B633-B27D499A3B5D";
   }

   public CharMap getCharMap() {
      this.init();
      return this.charMap;
   }

   public int getStyleIndex() {
      // Does not call init, so before the file is opened it returns the index read by
      // visit(DataReader).
      return this.fontFile != null ? this.fontFile.getFontIndex() : this.index;
   }

   @Override
   public void visit(DataWriter writer) throws IOException {
      this.init();
      // init runs first, so a reference that was read but never used writes the values of the
      // reopened file.
      writer.writeString(this.fontFile.getPath());
      writer.writeString(this.fontFile.getFmName());
      writer.writeInt(this.fontFile.getFontIndex());
   }

   @Override
   public void visit(DataReader reader) throws IOException {
      this.path = reader.readString();
      this.fontName = reader.readString();
      this.index = reader.readInt();
   }

   @Override
   public boolean matchesAt(char ch, String face) {
      boolean matches = false;
      this.init();
      // Tries the family name first, then the alternative names; on a match the answer is whether
      // ch maps to a glyph, and an unmatched face gives false.
      if(this.getFontInfo().getFontInfo().familyName.equalsIgnoreCase(face)) {
         matches = this.isDelimiter(ch);
      } else {
         String[] names = this.getFontInfo().getAltNames();
         if(names != null) {
            String[] candidates = names;
            int count = names.length;

            for(int i = 0; i < count; ++i) {
               String name = candidates[i];
               if(name.equalsIgnoreCase(face)) {
                  matches = this.isDelimiter(ch);
                  break;
               }
            }
         }
      }

      return matches;
   }

   private int glyphIndex(char ch) {
      this.init();
      return this.charMap.getGlyphIndex(65535 & ch);
   }

   @Override
   public boolean isDelimiter(char ch) {
      // True when the char map gives a non-zero glyph index for ch.
      return this.glyphIndex(ch) != 0;
   }

   @Override
   public float getWidth(char ch) {
      // Indexes the advance width table by glyph index, e.g. a character mapped to glyph 3 returns
      // the table's fourth entry as a float.
      return (float)this.getTable()[this.glyphIndex(ch)];
   }

   @Override
   public short getFlags() {
      this.init();
      // Units per em, narrowed to short.
      return (short)this.fontInfo.getFontInfo().unitsPerEm;
   }

   public FontInfo2 getFontInfo() {
      this.init();
      return this.fontInfo;
   }

   @Override
   public CharMap2 getOptions() {
      this.init();
      // Cached after the first fetch, so the file is asked only once.
      if(this.metrics == null) {
         this.metrics = this.fontFile.getCmap();
      }

      return this.metrics;
   }

   @Override
   public short[] getTable() {
      this.init();
      if(this.widthCache == null) {
         this.widthCache = this.fontFile.getAdvanceWidths();
      }

      return this.widthCache;
   }

   public final void init() {
      // Runs only while no file is open, then derives the char map and font info exactly as the
      // two-argument constructor does.
      if(this.fontFile == null) {
         this.fontFile = new PfrFontFile(this.path, this.fontName, this.index);
         this.fontFile.createFont();
         this.charMap = this.fontFile.createCharMap();
         this.fontInfo = this.fontFile.toFontInfo();
      }

   }

   @Override
   public boolean matches(Object other) {
      if(other instanceof FontRef) {
         FontRef font = (FontRef)other;
         this.init();
         // Compares path, name and index; the other reference is not initialised, so its stored
         // values are used while its file is still closed.
         return font.fontFile == null?font.path.equals(this.fontFile.getPath()) && font.fontName.equals(this.fontFile.getFmName()) && font.index == this.fontFile.getFontIndex():font.fontFile.getPath().equals(this.fontFile.getPath()) && font.fontFile.getFmName().equals(this.fontFile.getFmName()) && font.fontFile.getFontIndex() == this.fontFile.getFontIndex();
      } else {
         return false;
      }
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public int getCount() {
      return this.id;
   }
}
