/*
 * Writes a Type 42 PostScript font dictionary whose sfnts array holds the TrueType file's bytes as
 * hex strings. The constructor does all the work in order: it sorts the parsed table directory by
 * offset and sizes each table up to the start of the next. It then splits a large glyf table at
 * glyph boundaries using loca offsets. Finally it prints the header, with either a CharStrings map
 * for an 8-bit encoding or a CIDMap, followed by the table data. The sort and resize rewrite the
 * parser's table entries in place, so callers see them changed afterwards.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Writes a TrueType font file as a Type 42 PostScript font.
 */
public class PostScriptFontWriter {

    public PostScriptFontWriter(
            TextStyle2 style,
            TrueTypeLoader ttf,
            Destination chars,
            RandomAccessFile ttfFile,
            OutputStream os,
            String name,
            Vector enc) throws ParseException {
        // Holds the byte sizes of the glyf chunks, filled by the loca scan below or, for a short
        // table, with the whole table length.
        int[] glyphList = new int[100];

        if (ttf == null) {
            throw new ParseException("No TTF header info for " + name);
        }

        /* sort the tables by offset value; expect few tables, bubble sort OK */
        int tableCount = ttf.length;
        // Name, offset and length are swapped together so each entry stays consistent. After
        // sorting, table order matches file order, which the later sizing and copy steps depend
        // on.
        for (int pass = 0; pass < tableCount - 1; pass++) {
            boolean swapped = false;
            for (int index = 0; index < tableCount - 1 - pass; index++) {
                if (ttf.tables[index].offset > ttf.tables[index + 1].offset) {
                    String tblName = ttf.tables[index].name;
                    ttf.tables[index].name = ttf.tables[index + 1].name;
                    ttf.tables[index + 1].name = tblName;

                    int swap = ttf.tables[index].offset;
                    ttf.tables[index].offset = ttf.tables[index + 1].offset;
                    ttf.tables[index + 1].offset = swap;

                    swap = ttf.tables[index].length;
                    ttf.tables[index].length = ttf.tables[index + 1].length;
                    ttf.tables[index + 1].length = swap;

                    swapped = true;
                }
            }
            if (!swapped) {
                break;
            }
        }

        /* find location of the glyph data */
        int glyfIdx;
        // glyf and loca are found by name after the sort; the loca length is saved now because the
        // next loop overwrites lengths.
        for (glyfIdx = 0; !ttf.tables[glyfIdx].name.equals("glyf"); glyfIdx++) {}
        int locaIdx;
        for (locaIdx = 0; !ttf.tables[locaIdx].name.equals("loca"); locaIdx++) {}
        int locaLength = ttf.tables[locaIdx].length; // length of the loca table

        // each table now spans up to the start of the next one
        for (int index = 0; index < ttf.length - 1; index++) {
            // Any padding between tables is folded into the earlier table, and the last table
            // keeps its directory length. Example: offsets 100 and 260 give the first table a
            // length of 160.
            ttf.tables[index].length = ttf.tables[index + 1].offset - ttf.tables[index].offset;
        }
        int glyfLength = ttf.tables[glyfIdx].length;

        /* a long glyf table is split at glyph boundaries into chunks that fit in a PostScript string */
        int numChunks;
        try {
            // A glyf table of up to 65532 bytes stays one chunk; a longer one is cut where a glyph
            // starts, as recorded in loca.
            if (ttf.tables[glyfIdx].length > 65532) {
                int bytesRead = 0;
                // each loca entry closes at most one chunk, plus one for the remainder
                glyphList = new int[locaLength / 2 + 1];
                ttfFile.seek(ttf.tables[locaIdx].offset);
                int chunkStart = 0;
                int lastOffset = 0;
                int chunkCount = 0;
                while (true) {
                    int currentPos;
                    // offsetFormat 0 means short loca entries, which hold half the byte offset,
                    // hence the doubling. Otherwise each entry is a 4-byte big-endian offset.
                    if (ttf.indexToLocFormat == 0) {
                        currentPos = ((ttfFile.readUnsignedByte() << 8) + ttfFile.readUnsignedByte()) * 2;
                        bytesRead += 2;
                    } else {
                        currentPos = (ttfFile.readUnsignedByte() << 8) + ttfFile.readUnsignedByte();
                        currentPos = (currentPos << 8) + ttfFile.readUnsignedByte();
                        currentPos = (currentPos << 8) + ttfFile.readUnsignedByte();
                        bytesRead += 4;
                    }
                    // The chunk keeps growing while it stays under 65532 bytes, and lastOffset
                    // remembers the last glyph start that still fit.
                    int chunkSize = currentPos - chunkStart;
                    if (chunkSize < 65532 && bytesRead < locaLength) {
                        lastOffset = currentPos;
                        continue;
                    }
                    if (bytesRead == locaLength && chunkSize < 65532) {
                        glyphList[chunkCount++] = chunkSize;
                        break;
                    }
                    // Otherwise the chunk closes at the previous glyph start. Example: chunkStart
                    // 0, lastOffset 60000 and currentPos 70000 record 60000, and the next chunk
                    // starts at 60000.
                    glyphList[chunkCount++] = lastOffset - chunkStart;
                    // If loca ended on the overflowing entry, the remainder after the cut becomes
                    // the last chunk.
                    if (bytesRead == locaLength) {
                        glyphList[chunkCount++] = currentPos - lastOffset;
                        break;
                    }
                    // The overflowing entry is not read again; the next pass measures from the new
                    // chunkStart to the following offset.
                    chunkStart = lastOffset;
                }
                numChunks = chunkCount;
            } else {
                numChunks = 1;
                glyphList[0] = glyfLength;
            }
            int totalSize = 0;
            for (int chunk = 0; chunk < numChunks; chunk++) {
                totalSize += glyphList[chunk];
            }
            // padding after the last glyph belongs to the glyf table span
            if (totalSize < glyfLength) {
                glyphList[numChunks - 1] += glyfLength - totalSize;
            }
        } catch (IOException e) {
            // Read failures are rethrown as ParseException, with the exception text appended to
            // the font name.
            throw new ParseException("Error reading input file for " + name + e);
        }

        PrintWriter output = new PrintWriter(os);
        try {
            /* start header info */
            output.printf("%%!PS-TrueTypeFont-001-000\n");
            output.printf("%%%%Generated by PreprocessFontData.java\n");
            output.printf("/defttf <<\n");
            output.printf("\t/FontBBox [ %d %d %d %d ]\n",
                    new Short(style.metrics.pivotX),
                    new Short(style.metrics.pivotY),
                    new Short(style.metrics.cropX),
                    new Short(style.metrics.cropY));
            output.printf("\t/FontMatrix [1 0 0 1 0 0 ]\n");
            output.printf("\t/Encoding StandardEncoding\n");
            output.printf("\t/FontType 42\n");
            output.printf("\t/PaintType 0\n");
            // A non-null chars selects the 8-bit form; null produces a CIDFontType 2 dictionary
            // with an explicit code-to-glyph map.
            if (chars != null)  /* 8 bit font? (vs. CID) */{
                output.printf("\t/FontName /%s\n", name);
                output.printf("\t/CharStrings <<\n");

                for (int code = 0; code < chars.level; code++) {
                    // Each entry maps the glyph name that enc holds at chars.codes[code] to the
                    // glyph index code.
                    output.printf("\t\t/%s %d\n", enc.get(chars.codes[code]), new Integer(code));
                }
                output.printf("\t>>\n");
            } else {
                /* define to match charcodes to gids */
                int cidCount = style.metrics.glyphCount;
                output.printf("\t/CIDFontName /%s\n", name);
                output.printf("\t/CIDFontType 2\n");  // TrueType subtype
                output.printf("\t/CIDCount %d\n", new Integer(cidCount));
                output.printf("\t/CharStrings << /.notdef 0 >>\n");
                output.printf(
                        "\t/CIDSystemInfo << /Registry (Adobe) /Ordering (Japan1) /Supplement 2 >>\n");
                output.printf(
                        "\t/GDBytes 2\n");
                output.printf("\t/CIDMap [\n<\n");

                /* for each character, write the corresponding glyph index as a 2 byte value */
                char lastChar = style.glyphMap.bufB[style.glyphMap.kind - 1];
                // Writes one two-byte glyph id for each character from 0 through the end of the
                // last cmap range, 16 ids per line. Every 16000 ids the hex string is closed and
                // reopened, which caps each string at 32000 bytes.
                for (int charCode = 0; charCode <= lastChar; charCode++) {
                    int gid = CharMapper.mapChar(style.glyphMap, (char) charCode);
                    // Example: gid 300 prints as 012C, high byte 1 followed by low byte 44.
                    output.printf("%02X%02X", new Integer(gid / 256), new Integer(gid % 256));
                    if (charCode % 16 == 15) {
                        output.printf("\n");
                    }
                    if (charCode % 16000 == 15999) {
                        output.printf(">\n<\n");
                    }
                }

                output.printf("\n>\n\t]\n");
            }
            output.printf("\t/sfnts [\n");

            /* copy file data. A postscript string cannot be > 64K in length */
            int bytesInString = 0;
            // Copying starts at file offset 0, so the header bytes before the first sorted table
            // open the first string.
            ttfFile.seek(0L);

            /* start with offset table */
            int stringSize = ttf.tables[0].offset;
            output.printf("<\n"); /* use hex2 string format. */
            for (int index = 0; index < stringSize; index++) {
                output.printf("%02X", new Byte(ttfFile.readByte()));
                bytesInString++;
                if (bytesInString % 32 == 0) {
                    output.printf("\n");
                }
            }
            // newSFT requests a fresh string before the next table when the running size would
            // pass 65534 bytes.
            boolean newSFT = ttf.tables[0].length + stringSize > 65534;
            for (int currTable = 0; currTable < ttf.length; currTable++) {
                /*look for start of next table */
                ttfFile.seek(ttf.tables[currTable].offset); /*absolute position */
                int tableSize = ttf.tables[currTable].length;

                /* (re)start new string if
                      the next section will put us over limit */
                if (ttf.tables[currTable].name.equals("glyf")) {
                    newSFT = true;
                }
                if (newSFT) {
                    // Every string is closed with an extra 00 byte before >, so the emitted string
                    // is one byte longer than the data counted into it.
                    output.printf("00\n>\n<\n"); /*close existing string*/
                    bytesInString = 0;
                    stringSize = 0;
                    newSFT = false;
                }

                if (ttf.tables[currTable].name.equals("glyf")) {
                    for (int chunk = 0; chunk < numChunks; chunk++) {
                        stringSize = glyphList[chunk];
                        for (int index = 0; index < stringSize; index++) {
                            output.printf(
                                    "%02X",
                                    new Byte(ttfFile.readByte()));
                            bytesInString++;
                            if (bytesInString % 32 == 0) {
                                output.printf("\n");
                            }
                        }
                        // Chunks are separated by string breaks, but the last chunk's string stays
                        // open, and stringSize then holds that chunk's size for the look-ahead
                        // below.
                        if (chunk != numChunks - 1) {
                            output.printf("00\n>\n<\n"); // Break the different glyph chunks
                            bytesInString = 0;
                        }
                    }
                } else {
                    // Other tables append to the open string. A single table that fills 65504
                    // bytes in one string is broken mid-table, and stringSize restarts at the
                    // bytes still to copy.
                    stringSize += tableSize;
                    int remaining = tableSize;
                    for (int index = 0; index < tableSize; index++) {
                        output.printf(
                                "%02X",
                                new Byte(ttfFile.readByte()));
                        bytesInString++;
                        remaining--;
                        if (bytesInString % 32 == 0) {
                            output.printf("\n");
                        }
                        if (bytesInString % 65504 == 0 && remaining > 0) {
                            output.printf("00\n>\n<\n");
                            bytesInString = 0;
                            stringSize = remaining;
                        }
                    }
                }

                // The next table's length is checked ahead of time to see whether it would push
                // the current string past 65534 bytes.
                if (currTable < ttf.length - 1) {
                    if ((ttf.tables[currTable + 1].length + stringSize) > 65534) {
                        newSFT = true;
                    }
                }
            }
            // Closes the last string and the font dictionary, then defines the font under name.
            output.printf("00\n>\n");
            output.printf("\t] >> def\n");
            output.printf("/%s defttf definefont pop\n", name);

        } catch (IOException e) {
            throw new ParseException("Error reading input file for " + name + e);
        }

        // Closing the PrintWriter flushes the text and also closes os.
        output.close();

    }

}
