/*
 * Parses a TrueType font, or one font of a TrueType collection, in a single constructor pass. It
 * reads the table directory into tables, and for each entry it recognizes it seeks to that table,
 * copies selected values into the TextStyle2's metrics and glyphMap, then seeks back to the
 * directory. The cmap and post steps also fill the LookupEntry with indexes into glyphNames, which
 * findOrAddString grows as new names appear. Tables pass state through metricCount and the
 * glyphMap arrays, so the results depend on directory order. Any IOException is rethrown as a
 * ParseException2 naming the file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/** Truetype loader. */
public class TrueTypeLoader {

  public int indexToLocFormat, length;
  public NamedSpan[] tables;
  
  public TrueTypeLoader( String fileName, TextStyle2 font, RandomAccessFile file, String fontType, LookupEntry encoding, Vector glyphNames ) throws ParseException2 {
    // Stays zero until hhea is read, yet post and hmtx both size their work by it.
    int metricCount = 0;
    byte[] buffer = new byte[1024];
    int fontIndex = 0;
    int offset = 0;

    // a "#n" suffix selects a font inside a TrueType collection
    int hashPos = fileName.lastIndexOf('#');
    // A '#' counts only after the last path separator. Example: "fonts/set.ttc#2" gives fontIndex
    // 2 and fileName "fonts/set.ttc".
    if( hashPos != -1 && hashPos > Math.max( fileName.lastIndexOf('/'), fileName.lastIndexOf(File.separatorChar) ) ) {
      fontIndex = Integer.parseInt( fileName.substring(hashPos + 1) );
      fileName = fileName.substring( 0, hashPos );
    }

    try {
      // Index 0 means a plain font whose header is at byte 0. Otherwise the file must start with
      // "ttcf", the font count at byte 8 must be at least fontIndex, and offset entry fontIndex-1
      // is read, so "#1" selects the first font.
      if( fontIndex != 0 ) {
        file.read(buffer, 0, 4);
        if( !(new String(buffer, 0, 4)).equals("ttcf") ) {
          throw new ParseException2( fileName + " is not a TTC file" );
        }

        file.skipBytes(4);
        if( file.readInt() < fontIndex ) {
          throw new ParseException2( fileName + " has font count problem" );
        }

        file.skipBytes((fontIndex - 1) * 4);
        offset = file.readInt();
      }

      file.seek(offset);
      // Loads every 16-byte directory record into buffer. The buffer grows past 1024 bytes only
      // when more than 64 tables are listed.
      file.skipBytes(4);
      int tableCount = file.readUnsignedShort();
      this.length = tableCount;
      this.tables = new NamedSpan[tableCount];
      file.skipBytes(6);
      if (tableCount * 16 > buffer.length) {
        buffer = new byte[tableCount * 16];
      }
      file.read(buffer, 0, tableCount * 16);
      offset += 12;
      file.seek(offset);

      for (int tableIndex = 0; tableIndex < tableCount; ++tableIndex) {
        String tag = new String(buffer, tableIndex * 16, 4);
        file.skipBytes(8);
        int tableOffset = file.readInt();
        int tableLength = file.readInt();
        // Every table branch below seeks elsewhere, so each one returns to nextEntry to keep the
        // directory walk in step.
        long nextEntry = file.getFilePointer();
        this.tables[tableIndex] = new NamedSpan(tag, tableOffset, tableLength);

        if (tag.equals("head")) {
          // After the four shorts from offset 36, the 6 skipped bytes put indexToLocFormat at
          // table offset 50.
          file.seek(tableOffset + 18);
          font.metrics.scale = file.readShort();
          file.seek(tableOffset + 36);
          font.metrics.pivotX = file.readShort();
          font.metrics.pivotY = file.readShort();
          font.metrics.cropX = file.readShort();
          font.metrics.cropY = file.readShort();
          file.skipBytes(6);
          this.indexToLocFormat = file.readShort();
          file.seek(nextEntry);
        } else if (tag.equals("maxp")) {
          file.seek(tableOffset + 4);
          font.metrics.glyphCount = file.readUnsignedShort();
          file.seek(nextEntry);
        } else if (tag.equals("hhea")) {
          file.seek(tableOffset + 4);
          font.metrics.widthA = file.readShort();
          font.metrics.widthB = (short) Math.abs(file.readShort());
          font.metrics.spaceA = file.readShort();
          font.metrics.shiftX = file.readShort();
          // The table's last unsigned short is taken as the count of width entries. Zero is
          // rejected because hmtx and post size their arrays by it.
          file.seek(tableLength - 2 + tableOffset);
          metricCount = file.readUnsignedShort();
          font.metrics.extraCount = metricCount;
          if (metricCount <= 0) {
            throw new ParseException2(fileName + "has no width vaules");
          }

          file.seek(nextEntry);
        } else if (tag.equals("OS/2")) {
          file.seek(tableOffset + 2);
          font.metrics.shiftY = file.readShort();
          font.metrics.lengthH = file.readShort();
          font.metrics.lengthI = file.readShort();
          file.skipBytes(4);
          font.metrics.lengthE = file.readShort();
          file.skipBytes(2);
          font.metrics.lengthD = file.readShort();
          file.skipBytes(2);
          font.metrics.lengthG = file.readShort();
          file.skipBytes(2);
          font.metrics.lengthF = file.readShort();
          font.metrics.lengthC = file.readShort();
          font.metrics.lengthB = file.readShort();
          file.skipBytes(2);
          font.metrics.flagA = file.readByte();
          font.metrics.flagB = file.readByte();
          font.metrics.flagC = file.readByte();
          font.metrics.flagD = file.readByte();
          font.metrics.flagE = file.readByte();
          font.metrics.flagF = file.readByte();
          font.metrics.flagG = file.readByte();
          font.metrics.flagH = file.readByte();
          font.metrics.flagI = file.readByte();
          font.metrics.flagJ = file.readByte();
          font.metrics.countA = file.readInt();
          font.metrics.countB = file.readInt();
          font.metrics.countC = file.readInt();
          font.metrics.countD = file.readInt();
          file.skipBytes(4);
          font.metrics.lengthJ = file.readShort();
          font.metrics.lengthK = file.readShort();
          font.metrics.lengthL = file.readShort();
          font.metrics.heightA = file.readShort();
          font.metrics.heightB = (short) Math.abs(file.readShort());
          font.metrics.spaceB = file.readShort();
          file.seek(nextEntry);
        } else if (tag.equals("cmap")) {
          file.seek(tableOffset + 2);
          // Each 8-byte encoding record holds a platform id, an encoding id and a subtable offset
          // from the cmap start. Only platform 3 is followed, and resumePos returns the reader to
          // the next record.
          short subtableCount = file.readShort();

          for (int subtable = 0; subtable < subtableCount; ++subtable) {
            short platformId = file.readShort();
            short encodingId = file.readShort();
            long subtableOffset = file.readInt();
            if (platformId == 3) {
              long resumePos = file.getFilePointer();
              // Overwritten by each platform 3 record, as the glyphMap arrays are by each format 4
              // subtable, so the last one wins.
              font.metrics.lengthM = encodingId;
              file.seek(tableOffset + subtableOffset);
              short subFormat = file.readShort();
              if (subFormat == 4) {
                int subtableLength = file.readUnsignedShort();
                file.skipBytes(2);
                short segCount = (short) (file.readUnsignedShort() / 2);
                font.glyphMap.kind = segCount;
                font.glyphMap.flagsA = (short) file.readUnsignedShort();
                font.glyphMap.flagsB = (short) file.readUnsignedShort();
                font.glyphMap.flagsC = (short) file.readUnsignedShort();
                font.glyphMap.bufB = new char[segCount];
                font.glyphMap.bufA = new char[segCount];
                font.glyphMap.bufC = new char[segCount];

                // File order: end codes into bufB, a 2-byte pad, start codes into bufA, then
                // deltas into bufC.
                for (int seg = 0; seg < segCount; ++seg) {
                  font.glyphMap.bufB[seg] = file.readChar();
                }

                file.skipBytes(2);

                for (int seg = 0; seg < segCount; ++seg) {
                  font.glyphMap.bufA[seg] = file.readChar();
                }

                for (int seg = 0; seg < segCount; ++seg) {
                  font.glyphMap.bufC[seg] = file.readChar();
                }

                // Everything after the 8 header-and-pad shorts and the three segment arrays goes
                // into bufD. Example: length 64 with 4 segments gives 32 - 8 - 12 = 12 chars.
                int restCount = subtableLength / 2 - 8 - segCount * 3;
                font.glyphMap.flagsG = (short) restCount;
                font.glyphMap.bufD = new char[restCount];

                for (int rest = 0; rest < restCount; ++rest) {
                  font.glyphMap.bufD[rest] = file.readChar();
                }
              } else {
                DebugLog2.log(1, "Skipping subFormat %d in " + fileName + " /cmap\n", subFormat);
              }

              file.seek(resumePos);
            }
          }

          file.seek(nextEntry);
        } else if (tag.equals("post")) {
          short extraNameCount = 0;
          file.seek(tableOffset);
          short postFormat = file.readShort();
          if (file.readShort() != 0 && (postFormat != 2 || postFormat != 3)) {
            throw new ParseException2(fileName + " logic error");
          }

          file.skipBytes(4);
          font.metrics.weight = file.readShort();
          font.metrics.lengthA = file.readShort();
          font.metrics.lengthN = (short) file.readInt();
          if (fontType.equals("CID")) {
            font.glyphMap.offset = (short) metricCount;
          } else if (postFormat == 3) {
            // Twice the width entry count, with every slot first set to the index of ".notdef".
            int glyphCount = metricCount * 2;
            font.glyphMap.offset = glyphCount;
            encoding.code = glyphCount;
            encoding.locked = false;
            encoding.keys = new int[glyphCount];
            int maxGlyph = 0;
            int notdefIndex = findOrAddString(glyphNames, ".notdef");

            for (int glyph = 0; glyph < glyphCount; ++glyph) {
              encoding.keys[glyph] = notdefIndex;
            }

            short segCount = font.glyphMap.kind;
            char[] startCodes = font.glyphMap.bufA;
            char[] endCodes = font.glyphMap.bufB;
            char[] idDeltas = font.glyphMap.bufC;
            char[] rangeOffsets = font.glyphMap.bufD;

            for (int seg = 0; seg < segCount; ++seg) {
              // Byte offsets are halved to char indexes. A nonzero offset counts from segment
              // seg's own slot in bufD. Example: seg 1, offset 6 bytes and code start+2 read
              // bufD[2 + 1 + 3] = bufD[6], plus the delta.
              int rangeOffset = rangeOffsets[seg] / 2;

              for (int code = startCodes[seg]; code <= endCodes[seg]; ++code) {
                int delta = code - startCodes[seg];
                int glyph;
                if (rangeOffset == 0) {
                  glyph = idDeltas[seg] + code;
                } else {
                  glyph = rangeOffsets[delta + (seg + rangeOffset)] + idDeltas[seg];
                }

                // Example: delta 65535 plus code 66 gives 65601, which wraps to 65.
                glyph %= 65536;
                int nameIndex = findOrAddString(glyphNames, GlyphNames.nameOf(code));
                if (glyph > maxGlyph) {
                  maxGlyph = glyph;
                }

                // Only slots still named ".notdef" are renamed, so the first code that maps to a
                // glyph keeps it.
                if (glyph < glyphCount && glyphNameAt(glyphNames, encoding.keys[glyph]).equals(".notdef")) {
                  encoding.keys[glyph] = nameIndex;
                }
              }
            }

            maxGlyph++;
            // Example: 100 width entries give 200 slots, and a highest glyph of 149 yields
            // max(150, 100) = 150.
            font.glyphMap.offset = Math.max(maxGlyph, glyphCount / 2);
            encoding.code = font.glyphMap.offset;
          } else {
            file.skipBytes(16);
            int glyphCount = file.readUnsignedShort();
            font.glyphMap.offset = glyphCount;
            encoding.code = glyphCount;
            encoding.locked = false;
            short[] nameIndexes = new short[glyphCount];

            for (int glyph = 0; glyph < glyphCount; ++glyph) {
              nameIndexes[glyph] = file.readShort();
              // Indexes below 258 use the painter's standard names. Each higher index is counted
              // as needing one of the length-prefixed names that follow.
              if (nameIndexes[glyph] > 257) {
                extraNameCount++;
              }
            }

            String[] extraNames = new String[extraNameCount];

            for (int extra = 0; extra < extraNameCount; ++extra) {
              byte nameLength = file.readByte();
              byte[] nameBytes = new byte[nameLength];

              for (int pos = 0; pos < nameLength; ++pos) {
                nameBytes[pos] = file.readByte();
              }

              extraNames[extra] = new String(nameBytes);
            }

            encoding.keys = new int[glyphCount];

            for (int glyph = 0; glyph < glyphCount; ++glyph) {
              String glyphName;
              if (nameIndexes[glyph] < 258) {
                glyphName = font.painter.standardGlyphNames[nameIndexes[glyph]];
              } else {
                glyphName = extraNames[nameIndexes[glyph] - 258];
              }

              encoding.keys[glyph] = findOrAddString(glyphNames, glyphName);
            }
          }

          file.seek(nextEntry);
        } else if (tag.equals("hmtx")) {
          file.seek(tableOffset);
          font.metrics.ranges = new short[metricCount];
          font.metrics.extraRanges = new short[metricCount];

          for (int metric = 0; metric < metricCount; ++metric) {
            font.metrics.ranges[metric] = file.readShort();
            font.metrics.extraRanges[metric] = file.readShort();
          }

          file.seek(nextEntry);
        }
      }
      return;
    } catch (IOException e) {
      throw new ParseException2("Error reading file " + fileName);
    }
  }

  /**
   * Linear search that returns the first equal name's index, or appends the name and returns its
   * new index. Example: with ".notdef" and "A" stored, "B" is appended and 2 is returned. A null
   * name returns 0 and adds nothing.
   */
  private static int findOrAddString(Vector names, String name) {
    int index = 0;
    if (name != null) {
      for (; index < names.size(); ++index) {
        if (names.elementAt(index).equals(name)) {
          return index;
        }
      }

      index = names.size();
      names.addElement(name);
      return index;
    }

    return index;
  }

  /**
   * An index past the end yields "no_glyphName" instead of throwing.
   */
  private static String glyphNameAt(Vector names, int index) {
    return index < names.size() ? (String)names.elementAt(index) : "no_glyphName";
  }
}
