/*
 * Converts a TrueType font file into a PostScript Type 42 font definition, all inside the
 * constructor. It sorts the table entries by file offset, recomputes their lengths as gaps between
 * offsets, and, for a glyf table over 65532 bytes, walks the loca offsets to cut glyf into chunks
 * ending on loca boundaries. The output holds a CharStrings dictionary built from code and glyphs
 * or, when code is null, a CID font whose CIDMap comes from run.glyphMap; the font bytes follow as
 * hex strings in sfnts, split at table or chunk boundaries or every 65504 bytes inside large
 * tables.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.Vector;

public class Type42FontWriter {

    public Type42FontWriter(TextStyle2 run, TrueTypeLoader trueTypeLoader, LookupEntry code, RandomAccessFile in, OutputStream out, String prefix, Vector glyphs) throws ParseException2
    {
        // Holds the glyf chunk sizes; it is sized from the loca table length below.
        int[] tablesizes;
        int consumed;
        int prev;
        int numtables;
        int arraysize = 65532;

        if (trueTypeLoader == null) throw new ParseException2("No TTF header info for " + prefix);
        numtables = trueTypeLoader.length;

        /* Climb slowly up the list, swapping tags and offsets */
        for (int i1 = 0 ; i1 < numtables-1 ; i1++) {
            boolean sorted = true;
            for (int i3 = 0 ; i3 < numtables-1-i1 ; i3++) {
                if (trueTypeLoader.tables[i3].offset > trueTypeLoader.tables[i3+1].offset) {
                    String tmptag = trueTypeLoader.tables[i3].name;
                    trueTypeLoader.tables[i3].name = trueTypeLoader.tables[i3+1].name;
                    trueTypeLoader.tables[i3+1].name = tmptag;
                    int tmpoff = trueTypeLoader.tables[i3].offset;
                    trueTypeLoader.tables[i3].offset = trueTypeLoader.tables[i3+1].offset;
                    trueTypeLoader.tables[i3+1].offset = tmpoff;
                    int tmplen = trueTypeLoader.tables[i3].length;
                    trueTypeLoader.tables[i3].length = trueTypeLoader.tables[i3+1].length;
                    trueTypeLoader.tables[i3+1].length = tmplen;
                    sorted = false;
                }
            }
            if (sorted) break;
        }

        int glyfrec;
        // Both searches rely on the tables holding glyf and loca entries; the loops have no other
        // stop.
        for (glyfrec = 0 ; !trueTypeLoader.tables[glyfrec].name.equals("glyf") ; glyfrec++ )
            ;

        int locarec;
        for (locarec = 0 ; !trueTypeLoader.tables[locarec].name.equals("loca") ; locarec++ )
            ; 

        int loca_tablesize = trueTypeLoader.tables[locarec].length;
        // At most one chunk per loca entry, plus the final one.
        tablesizes = new int[loca_tablesize / 2 + 2];
         
        // After sorting, every length but the last becomes the distance to the next table's
        // offset, so padding between tables is copied along and the tables are read back to back.
        for (int i0 = 0 ; i0 < trueTypeLoader.length - 1 ; i0++) trueTypeLoader.tables[i0].length = trueTypeLoader.tables[i0+1].offset - trueTypeLoader.tables[i0].offset;

        int totaltablesize = trueTypeLoader.tables[glyfrec].length;

        int numnum = 1;

         try {

            int i2;

            // A small glyf table goes out as one chunk with numnum left at 1; a larger one is cut
            // at loca entries.
            if (trueTypeLoader.tables[glyfrec].length > arraysize) {

              consumed = 0;

               in.seek(trueTypeLoader.tables[locarec].offset);

               prev = 0;
               int oldpos = 0;
               int index = 0;

               int pos = 0;
               while (true) {
                  // Format 0 stores each offset as a 16-bit value holding half the byte offset,
                  // hence the * 2; otherwise each entry is a 32-bit big-endian offset.
                  if (trueTypeLoader.indexToLocFormat == 0) {
                     pos = ( 256 * in.readUnsignedByte() + (in.readUnsignedByte()) ) * 2;
                     consumed += 2;
                  } else {
                     pos = in.readUnsignedByte();
                     pos = 256 * pos + in.readUnsignedByte();
                     pos = 256 * pos + in.readUnsignedByte();
                     pos = 256 * pos + in.readUnsignedByte();
                     consumed += 4;
                  }

                  // prev is the start of the current chunk and oldpos the last offset that still
                  // fits. Example with offsets 0, 30000, 60000, 70000 in an 8-byte short-format
                  // table: the first three only advance oldpos; at 70000 the gap from 0 is too
                  // large and the table is used up, so the chunks are 60000 and 10000 and numnum
                  // is 2.
                  if ((pos - prev) >= arraysize || consumed >= loca_tablesize) {
                     if ((consumed == loca_tablesize) && ((pos - prev) < arraysize)) {
                        tablesizes[index++] = pos - prev;
                        numnum = index;
                        break;
                     }
                     tablesizes[index++] = oldpos - prev;
                     if (consumed == loca_tablesize) {
                        tablesizes[index++] = pos - oldpos;
                        numnum = index;
                        break;
                     }
                     // The next chunk starts at the last boundary that fitted.
                     prev = oldpos;
                  } else {
                     oldpos = pos;
                  }
               }

            } else {
               tablesizes[0] = trueTypeLoader.tables[glyfrec].length;
             }

             for (i2 = 0 ; i2 < numnum ; i2++) {
                totaltablesize = totaltablesize + tablesizes[i2];
            }

         } catch (IOException e) {
            throw new ParseException2("Error reading input file for " + prefix + e);
         }

         // PrintWriter reports no IOException, so the catch below covers only reads and seeks on
         // in.
         PrintWriter outf = new PrintWriter(out);
         try {
            
         outf.printf("%%!PS-TrueTypeFont-001-000\n");
         outf.printf("%%%%Generated by PreprocessFontData.java\n");
         outf.printf("/defttf <<\n");
         outf.printf("\t/FontBBox [ %d %d %d %d ]\n", run.metrics.pivotX, run.metrics.pivotY, run.metrics.cropX, run.metrics.cropY);
         outf.printf("\t/FontMatrix [1 0 0 1 0 0 ]\n");
         outf.printf("\t/Encoding StandardEncoding\n");
         outf.printf("\t/FontType 42\n");
         outf.printf("\t/PaintType 0\n");

         if (code != null) {
             outf.printf("\t/FontName /%s\n",prefix);
             outf.printf("\t/CharStrings <<\n");

             // One entry per index below code.code, mapping the name glyphs.get(code.keys[i7]) to
             // i7.
             for (int i7 = 0 ; i7 < code.code; i7++)
               outf.printf("\t\t/%s %d\n", glyphs.get(code.keys[i7]), i7);

             outf.printf("\t>>\n");
         } else {
             int len = run.metrics.glyphCount;

             outf.printf("\t/CIDFontName /%s\n",prefix);
             outf.printf("\t/CIDFontType 2\n");
             outf.printf("\t/CIDCount %d\n",len);
             outf.printf("\t/CharStrings << /.notdef 0 >>\n");
             outf.printf("\t/CIDSystemInfo << /Registry (Adobe) /Ordering (Japan1) /Supplement 2 >>\n");
             outf.printf("\t/GDBytes 2\n");
             outf.printf("\t/CIDMap [\n<\n");

             char maxglyph = run.glyphMap.bufB[run.glyphMap.kind-1];

             // The loop is inclusive, writing maxglyph + 1 entries as four hex digits each, high
             // byte first, 16 per line; every 16000 entries the hex string is closed and a new one
             // opened, so each holds 32000 bytes.
             for (int i7 = 0 ; i7 <= maxglyph; i7++) {
                 int gc = CharMapper.mapChar(run.glyphMap, (char)i7);
                 outf.printf("%02X%02X",gc/256,gc%256);
                 if (i7%16 == 15) outf.printf("\n");
                 if (i7%16000 == 15999) outf.printf(">\n<\n");
             }
         outf.printf("\n>\n\t]\n");
         }
         outf.printf("\t/sfnts [\n");

         int columns = 0;
         int multiplecol = 0;

         in.seek(0);
           // The first string starts with every byte before the lowest table offset, which in a
           // TrueType file is the offset table and table directory; body counts the bytes in the
           // current string.
           int body = trueTypeLoader.tables[0].offset;
           outf.printf("<\n");
           for (int ii=0; ii < body; ii++) {
             outf.printf("%02X",in.readByte());
             columns++;
             if (columns % 32 == 0) outf.printf("\n");
           }
           // If that prefix plus the first table passes 65534 bytes, the first table starts a new
           // string.
           if (body + trueTypeLoader.tables[0].length > 65534) {
               multiplecol = 1;
           }

           for (int i8 = 0 ; i8 < trueTypeLoader.length ; i8++) {
               in.seek(trueTypeLoader.tables[i8].offset);
               int fragment = trueTypeLoader.tables[i8].length;
               int left = fragment;

               // glyf always begins a fresh string; the multiplecol flag set by the look-ahead
               // below does the same for any table that would push the current string past 65534
               // bytes.
               if (trueTypeLoader.tables[i8].name.equals("glyf")) multiplecol = 1;

               if (multiplecol != 0) {
                   // Each string ends with an added 00 byte before > closes it and < opens the
                   // next; columns and body restart at 0.
                   outf.printf("00\n>\n<\n");
                   columns = 0;
                   body = 0;
                   multiplecol = 0;
               }

               if (trueTypeLoader.tables[i8].name.equals("glyf")) {
                   // Each glyf chunk from tablesizes becomes its own string, read consecutively
                   // from the glyf offset.
                   for (int ii = 0 ; ii < numnum ; ii++) {
                       body = tablesizes[ii] ;
                       for (int j = 0 ; j < body ; j++) {
                           outf.printf("%02X",in.readByte());
                           columns++;
                           if (columns % 32 == 0) outf.printf("\n");
                       }
                       if (ii != (numnum - 1) ) {
                           outf.printf("00\n>\n<\n");
                           columns = 0;
                       }
                   }
               } else {
                   body = body + fragment;
                   for (int j=0; j < fragment; j++) {
                       outf.printf("%02X",in.readByte());
                       columns++;
                       left--;
                       if (columns % 32 == 0) outf.printf("\n");
                       // Other tables are cut every 65504 bytes when bytes remain, and body then
                       // holds the count still to come, for the look-ahead.
                       if (columns % 65504 == 0 && left > 0) {
                           outf.printf("00\n>\n<\n");
                           columns = 0;
                           body = left;
                       }
                   }
               }

               // check for next fragment
               if (i8 < (trueTypeLoader.length-1)) {
                   fragment = trueTypeLoader.tables[i8+1].length;
                   // Compares the current string size with the next table's length, so the break
                   // happens before that table starts.
                   if (body + fragment > 65534) {
                       multiplecol = 1;
                   }
               }
         }
         // The last string gets the same trailing 00 byte as the others.
         outf.printf("00\n>\n");
         outf.printf("\t] >> def\n");
         outf.printf("/%s defttf definefont pop\n",prefix);
         } catch (IOException e) {
           throw new ParseException2("Error reading input file for " + prefix + e);
         }

         // Closing the PrintWriter also closes out.
         outf.close();
    }
}
