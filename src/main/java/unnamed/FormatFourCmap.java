package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class FormatFourCmap extends CharMapLookup {
   private int length;
   private int language = 0;
   private boolean symbol;
   public int segCount;
   public int searchRange;
   public int entrySelector;
   public int rangeShift;
   public char[] endCode;
   public char[] startCode;
   public char[] idDelta;
   public char[] idRangeOffset;

   public FormatFourCmap() {
   }

   public FormatFourCmap(DataStream stream, CmapRecord platform) {
      super();
      if (platform == null) {
         this.symbol = false;
         return;
      } else {
         int pid = TrueTypeFontReader.pack(platform.platformId, platform.encodingId);
         this.symbol = pid == 196608;
      }

      try {
         stream.seek(platform.offset, 0);
         stream.seek(2L, 1);
         this.length = stream.readChar();
         this.language = stream.readChar();
         this.segCount = stream.readChar() / 2;
         this.searchRange = stream.readChar();
         this.entrySelector = stream.readChar();
         this.rangeShift = stream.readChar();
         this.endCode = new char[this.segCount];

         int starts;
         for(starts = 0; starts < this.segCount; ++starts) {
            this.endCode[starts] = (char)stream.readChar();
         }

         stream.seek(2L, 1);
         this.startCode = new char[this.segCount];

         for(starts = 0; starts < this.segCount; ++starts) {
            this.startCode[starts] = (char)stream.readChar();
         }

         this.idDelta = new char[this.segCount];

         for(starts = 0; starts < this.segCount; ++starts) {
            this.idDelta[starts] = (char)stream.readChar();
         }

         starts = Math.max(0, this.length / 2 - this.segCount * 4 - 8);
         this.idRangeOffset = new char[this.segCount + starts];

         int i;
         for(i = 0; i < this.segCount; ++i) {
            this.idRangeOffset[i] = (char)stream.readChar();
         }

         for(i = 0; i < starts; ++i) {
            this.idRangeOffset[this.segCount + i] = (char)stream.readChar();
         }
      } catch (IOException | FormatException2 e) {
         Logger2.logException(e);
         this.resetTables();
      }

   }

   private void resetTables() {
      this.segCount = 0;
      this.endCode = new char[0];
      this.startCode = new char[0];
      this.idDelta = new char[0];
      this.idRangeOffset = new char[0];
   }

   public static final FormatFourCmap createSingleRange(int charCode) {
      FormatFourCmap map = new FormatFourCmap();
      map.length = 32;
      map.language = 0;
      map.segCount = 2;
      map.startCode = new char[]{'\uf000', '\uffff'};
      map.endCode = new char[]{(char)(charCode - 1 + '\uf000'), '\uffff'};
      map.idDelta = new char[]{'\u1000', '\u0001'};
      map.idRangeOffset = new char[2];
      map.searchRange = (int)(BinaryUtils.log2((double)map.segCount) * 2.0);
      map.entrySelector = (int)BinaryUtils.log2(map.searchRange / 2);
      map.rangeShift = 2 * map.segCount - map.searchRange;
      return map;
   }

   public static final FormatFourCmap fromArrays(char[] charCodes, int[] glyphIndices) {
      char endChar = 0;
      boolean create = false;
      Vector starts = new Vector();
      Vector ends = new Vector();
      Vector deltas = new Vector();
      int startGlyph = 0;
      int endGlyph = 0;
      int rangeLength = 0;
      FormatFourCmap map = new FormatFourCmap();
      int index = 0;

      for(int limit = charCodes.length; index < limit; ++index) {
         char charCode = charCodes[index];
         int glyphIndex = glyphIndices[index];
         if (glyphIndex != -1) {
            if (create) {
               if (startGlyph + rangeLength == charCode && endGlyph + rangeLength == glyphIndex) {
                  ++rangeLength;
                  endChar = charCode;
                  continue;
               }

               if (endChar == 0) {
                  endChar = (char)startGlyph;
               }

               ends.addElement(endChar);
            }

            starts.addElement(charCode);
            int endRange = charCode & '\uffff';
            int delta = glyphIndex - endRange;
            if (delta < -32768) {
               delta += 1 << 16;
            } else if (delta > 32767) {
               delta -= 1 << 16;
            }

            deltas.addElement((char)delta);
            rangeLength = 1;
            endChar = 0;
            create = true;
            startGlyph = charCodes[index] & '\uffff';
            endGlyph = glyphIndex;
         }
      }

      if (endChar == 0) {
         endChar = (char)startGlyph;
      }

      ends.addElement(endChar);
      index = starts.size();
      if ((Character)ends.elementAt(index - 1) != 0xffff) {
         starts.addElement('\uffff');
         ends.addElement('\uffff');
         deltas.addElement('\u0001');
         ++index;
      }

      map.startCode = new char[index];
      map.endCode = new char[index];
      map.idDelta = new char[index];

      for(int i = 0; i < index; ++i) {
         map.startCode[i] = (Character)starts.elementAt(i);
         map.endCode[i] = (Character)ends.elementAt(i);
         map.idDelta[i] = (Character)deltas.elementAt(i);
      }

      starts.clear();
      ends.clear();
      deltas.clear();
      map.language = 0;
      map.length = 2 * (index * 4 + 8);
      map.segCount = index;
      map.idRangeOffset = new char[index];
      map.searchRange = (int)(BinaryUtils.log2((double)index) * 2.0);
      map.entrySelector = (int)BinaryUtils.log2(map.searchRange / 2);
      map.rangeShift = 2 * map.segCount - map.searchRange;
      return map;
   }

   private void mapGlyphs(HashMap map, ChunkData chunkData, int glyphCode, int charCode) {
      for(int i = 0; i < 256; ++i) {
         if (chunkData.offsets[i] == glyphCode) {
            map.put(chunkData.chunks.elementAt(i), new Integer(charCode));
         }
      }

   }

   private void mapEntries(HashMap map, HashMap alphaMap, ChunkData chunkData, boolean symbols) {
      Iterator i = alphaMap.keySet().iterator();

      while(i.hasNext()) {
         Integer key = (Integer)i.next();
         Integer value = (Integer)alphaMap.get(key);
         int code = key;
         int glyph = value;
         if (symbols) {
            if ((code & '\uff00') == 61440) {
               String name = (String)chunkData.chunks.elementAt(code & 255);
               if (name != null) {
                  map.put(name, new Integer(glyph));
               }
            }
         } else {
            this.mapGlyphs(map, chunkData, code, glyph);
         }
      }

   }

   @Override
   HashMap createCharMap() {
      HashMap result = new HashMap();

      for(int i = 0; i < this.segCount; ++i) {
         int endRange = this.endCode[i] & '\uffff';
         int startRange = this.startCode[i] & '\uffff';
         int delta = this.idDelta[i];
         int offset = this.idRangeOffset[i] & '\uffff';

         for(int j = startRange; j <= endRange; ++j) {
            int glyphIndex;
            if (offset == 0) {
               glyphIndex = j + delta & '\uffff';
            } else {
               int index = offset / 2 + (j - startRange) + i;
               glyphIndex = index >= 0 && index < this.idRangeOffset.length ? this.idRangeOffset[index] & '\uffff' : 0;
               if (glyphIndex != 0) {
                  glyphIndex = glyphIndex + delta & '\uffff';
               }
            }

            if (j < 65535) {
               result.put(j, glyphIndex);
            }
         }
      }

      return result;
   }

   public boolean isSymbol() {
      return this.symbol;
   }

   @Override
   public HashMap buildMap(ChunkData chunkData) {
      HashMap map = new HashMap();
      HashMap alphaMap = this.createCharMap();
      this.mapEntries(map, alphaMap, chunkData, false);
      if (map.isEmpty()) {
         this.mapEntries(map, alphaMap, chunkData, true);
      }

      alphaMap.clear();
      return map;
   }

   @Override
   public boolean equals(Object o) {
      if (o != null && o instanceof FormatFourCmap) {
         FormatFourCmap f4c = (FormatFourCmap)o;
         return this.length == f4c.length && this.language == f4c.language && this.searchRange == f4c.searchRange && this.entrySelector == f4c.entrySelector && this.rangeShift == f4c.rangeShift && this.segCount == f4c.segCount && this.symbol == f4c.symbol && Arrays.equals(this.startCode, f4c.startCode) && Arrays.equals(this.endCode, f4c.endCode) && Arrays.equals(this.idDelta, f4c.idDelta) && Arrays.equals(this.idRangeOffset, f4c.idRangeOffset);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.length * 31 ^ this.language ^ this.searchRange ^ this.entrySelector ^ this.rangeShift ^ this.segCount ^ (this.symbol ? 1 : 0) ^ (this.startCode != null ? Arrays.hashCode(this.startCode) : 0) ^ (this.endCode != null ? Arrays.hashCode(this.endCode) : 0) ^ (this.idDelta != null ? Arrays.hashCode(this.idDelta) : 0) ^ (this.idRangeOffset != null ? Arrays.hashCode(this.idRangeOffset) : 0);
   }

   @Override
   int readIndex(byte[] buffer, int offset) {
      int write = offset + 1;
      buffer[offset] = 0;
      buffer[write++] = 4;
      buffer[write++] = (byte)(this.length >> 8);
      buffer[write++] = (byte)this.length;
      buffer[write++] = (byte)(this.language >> 8);
      buffer[write++] = (byte)this.language;
      int segCountX2 = this.segCount * 2;
      buffer[write++] = (byte)(segCountX2 >> 8);
      buffer[write++] = (byte)segCountX2;
      buffer[write++] = (byte)(this.searchRange >> 8);
      buffer[write++] = (byte)this.searchRange;
      buffer[write++] = (byte)(this.entrySelector >> 8);
      buffer[write++] = (byte)this.entrySelector;
      buffer[write++] = (byte)(this.rangeShift >> 8);
      buffer[write++] = (byte)this.rangeShift;
      int i = 0;

      int b;
      for(b = this.endCode.length; i < b; ++i) {
         buffer[write++] = (byte)(this.endCode[i] >> 8);
         buffer[write++] = (byte)this.endCode[i];
      }

      buffer[write++] = 0;
      buffer[write++] = 0;
      i = 0;

      for(b = this.startCode.length; i < b; ++i) {
         buffer[write++] = (byte)(this.startCode[i] >> 8);
         buffer[write++] = (byte)this.startCode[i];
      }

      i = 0;

      for(b = this.idDelta.length; i < b; ++i) {
         buffer[write++] = (byte)(this.idDelta[i] >> 8);
         buffer[write++] = (byte)this.idDelta[i];
      }

      i = 0;

      for(b = this.idRangeOffset.length; i < b; ++i) {
         buffer[write++] = (byte)(this.idRangeOffset[i] >> 8);
         buffer[write++] = (byte)this.idRangeOffset[i];
      }

      return this.size();
   }

   @Override
   int size() {
      return this.length;
   }

   public final void read(InputStream stream) throws IOException {
      if (stream != null) {
         DataReader reader = new DataReader(stream);
         this.symbol = reader.readBoolean();
         this.length = reader.readUnsignedShort();
         this.language = reader.readUnsignedShort();
         this.searchRange = reader.readUnsignedShort();
         this.entrySelector = reader.readUnsignedShort();
         this.rangeShift = reader.readUnsignedShort();
         this.segCount = reader.readUnsignedShort();
         this.endCode = new char[this.segCount];
         this.startCode = new char[this.segCount];
         this.idDelta = new char[this.segCount];
         this.idRangeOffset = new char[Math.max(0, this.length / 2 - this.segCount * 4 - 8) + this.segCount];
         reader.readChars(this.startCode);
         reader.readChars(this.endCode);
         reader.readChars(this.idDelta);
         reader.readChars(this.idRangeOffset);
      }

   }

   @Override
   public int findCharIndex(char charCode) {
      int charIndex = 0;
      if (this.isSymbol()) {
         charCode = (char)('\uf000' | charCode);
      }

      int range = findRange(this.startCode, this.endCode, charCode & '\uffff');
      if (range != -1) {
         int startCode = this.startCode[range] & '\uffff';
         int idDelta = this.idDelta[range];
         int idRangeOffset = this.idRangeOffset[range] & '\uffff';
         if (idRangeOffset == 0) {
            charIndex = charCode + idDelta & '\uffff';
         } else {
            int index = range + (charCode - startCode + idRangeOffset / 2);
            int offset = index >= 0 && index < this.idRangeOffset.length ? this.idRangeOffset[index] & '\uffff' : 0;
            if (offset != 0) {
               charIndex = offset + idDelta & '\uffff';
            }
         }
      }

      return charIndex;
   }
}
