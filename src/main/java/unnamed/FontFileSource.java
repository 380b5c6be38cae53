/*
 * Reads the table directory of a font file into a fixed array of 36 slots, one per known table
 * tag, and answers tag, checksum, offset and length queries by slot. create probes the reader to
 * pick a single-font or a collection subclass. input and fontOffset must be set before readTables,
 * which seeks to that offset and fills the slots. The getters then report -1 for slots that no
 * directory entry filled.
 */
package unnamed;

import java.io.IOException;

public abstract class FontFileSource
{
    protected ByteReader input;
    protected long fontOffset;
    protected TrueTypeSubset fontHeader;
    /**
     * Indexed by slot number, not by directory order; slot 21 is filled only after the directory
     * loop.
     */
    private BlockEntry[] tables;
    /**
     * Kind byte passed in by the subclass constructor.
     */
    private final byte type;
    
    protected FontFileSource(final byte type) {
        this.tables = new BlockEntry[36];
        this.type = type;
    }
    
    /**
     * Returns null when the reader matches neither kind.
     */
    public static final FontFileSource create(final ByteReader byteReader) throws FontParseException {
        FontFileSource create = null;
        switch (detectType(byteReader)) {
            case 1: {
                create = new SingleFontFile(byteReader);
                break;
            }
            case 2: {
                create = new CollectionFontFile(byteReader);
                break;
            }
        }
        return create;
    }
    
    private static final byte detectType(final ByteReader byteReader) {
        byte b = 0;
        // The single-font probe runs first, so a reader that passes both probes is treated as a
        // single font.
        if (SingleFontFile.isFontFile(byteReader)) {
            b = 1;
        }
        else if (CollectionFontFile.isCollection(byteReader)) {
            b = 2;
        }
        return b;
    }
    
    public final void readTables() throws FontParseException {
        try {
            this.input.seekTo(this.fontOffset, 0);
            final int version = this.input.readInt();
            // The version must be one of three fixed values. Anything else raises
            // FontParseException, which is not caught below and reaches the caller.
            if (version != 65536 && version != 1953658213 && version != 1330926671) {
                throw new FontParseException("Unsupported sfnt version number: " + Integer.toHexString(version));
            }
            // The count is a signed short. A count above 36 is rejected, while zero or a negative
            // count makes the loop read no entries.
            final short tableCount = this.input.readShort();
            if (tableCount > 36) {
                throw new FontParseException("Invalid number of font file tables: " + Integer.toString(tableCount));
            }
            // Three further header shorts are read only to move past them.
            this.input.readShort();
            this.input.readShort();
            this.input.readShort();
            for (int i = 0; i < tableCount; ++i) {
                final int tag = this.input.readInt();
                // slot of each known table tag; slot 21 is filled in after the loop
                int n;
                switch (tag) {
                    case 1111577413: {
                        n = 0;
                        break;
                    }
                    case 1128678944: {
                        n = 1;
                        break;
                    }
                    case 1146308935: {
                        n = 2;
                        break;
                    }
                    case 1161970772: {
                        n = 3;
                        break;
                    }
                    case 1161972803: {
                        n = 4;
                        break;
                    }
                    case 1161974595: {
                        n = 5;
                        break;
                    }
                    case 1195656518: {
                        n = 6;
                        break;
                    }
                    case 1196445523: {
                        n = 7;
                        break;
                    }
                    case 1196643650: {
                        n = 8;
                        break;
                    }
                    case 1246975046: {
                        n = 9;
                        break;
                    }
                    case 1280594760: {
                        n = 10;
                        break;
                    }
                    case 1330851634: {
                        n = 11;
                        break;
                    }
                    case 1330926671: {
                        n = 12;
                        break;
                    }
                    case 1346587732: {
                        n = 13;
                        break;
                    }
                    case 1447316824: {
                        n = 14;
                        break;
                    }
                    case 1448038983: {
                        n = 15;
                        break;
                    }
                    case 1651731566: {
                        n = 16;
                        break;
                    }
                    case 1668112752: {
                        n = 17;
                        break;
                    }
                    case 1668707360: {
                        n = 18;
                        break;
                    }
                    case 1718642541: {
                        n = 19;
                        break;
                    }
                    case 1734439792: {
                        n = 20;
                        break;
                    }
                    case 1735162214: {
                        n = 22;
                        break;
                    }
                    case 1751412088: {
                        n = 23;
                        break;
                    }
                    case 1751474532: {
                        n = 24;
                        break;
                    }
                    case 1751672161: {
                        n = 25;
                        break;
                    }
                    case 1752003704: {
                        n = 26;
                        break;
                    }
                    case 1801810542: {
                        n = 27;
                        break;
                    }
                    case 1819239265: {
                        n = 28;
                        break;
                    }
                    case 1835104368: {
                        n = 29;
                        break;
                    }
                    case 1851878757: {
                        n = 30;
                        break;
                    }
                    case 1886352244: {
                        n = 31;
                        break;
                    }
                    case 1886545264: {
                        n = 32;
                        break;
                    }
                    case 1953784678: {
                        n = 33;
                        break;
                    }
                    case 1986553185: {
                        n = 34;
                        break;
                    }
                    case 1986884728: {
                        n = 35;
                        break;
                    }
                    default: {
                        // skip the rest of an unknown table's directory entry
                        this.input.readInt();
                        this.input.readVarLong();
                        this.input.readInt();
                        continue;
                    }
                }
                // A tag seen twice reuses its slot's entry, so readEntry reads the later directory
                // record into the same object.
                if (this.tables[n] == null) {
                    this.tables[n] = new BlockEntry();
                }
                this.tables[n].readEntry(tag, this.input);
            }
            // No tag in the switch maps to slot 21. It always gets a fresh entry here, with only
            // its tag set.
            this.tables[21] = new BlockEntry();
            this.tables[21].setTag(1734633842);
        }
        catch (EndOfDataException ex) {
            Log.logThrowable(ex);
            throw new FontParseException("Font file table directory is truncated: " + ex);
        }
        catch (IOException ex2) {
            Log.logThrowable(ex2);
            throw new FontParseException("Error reading font file table directory: " + ex2);
        }
        catch (TableIndexException ex3) {
            Log.logThrowable(ex3);
            throw new FontParseException("Error seeking to font file table directory: " + ex3);
        }
    }
    
    public abstract void readFont(final int p0) throws FontParseException;
    
    public final ByteReader getInputAtStart() {
        try {
            // A failed seek is only logged; the reader is returned either way, possibly at its old
            // position.
            this.input.seekTo(0L, 0);
        }
        catch (TableIndexException ex) {
            Log.logThrowable(ex);
        }
        return this.input;
    }
    
    public BlockEntry getTable(final byte b) {
        // There is no bounds or null check: an index outside 0 to 35 throws
        // ArrayIndexOutOfBoundsException, and an unfilled slot returns null.
        return this.tables[b];
    }
    
    public final int getTableTag(final byte b) {
        // b must not be negative. An index of 36 or more, or an empty slot, gives -1.
        return (b < this.tables.length && this.tables[b] != null) ? this.tables[b].getTag() : -1;
    }
    
    public final int getTableChecksum(final byte b) {
        return (b < this.tables.length && this.tables[b] != null) ? this.tables[b].getChecksum() : -1;
    }
    
    public final long getTableOffset(final byte b) {
        // Same rule with -1L; this check also allows a null table array.
        return (b < 36 && this.tables != null && this.tables[b] != null) ? this.tables[b].getOffset() : -1L;
    }
    
    public abstract int getNumFonts();
    
    public final int getTableLength(final byte b) {
        return (b < this.tables.length && this.tables[b] != null) ? this.tables[b].getSize() : -1;
    }
    
    public abstract int getNumGlyphs();
    
    /**
     * fontHeader is only stored and returned here; no method of this class reads it.
     */
    public void setFontHeader(final TrueTypeSubset fontHeader) {
        this.fontHeader = fontHeader;
    }
    
    public TrueTypeSubset getFontHeader() {
        return this.fontHeader;
    }

    /**
     * The size of the font's data: the end of the table that reaches furthest.
     */
    public int getFileSize() {
        long end = 0;
        for (int i = 0; i < this.tables.length; i++) {
            if (this.tables[i] != null) {
                end = Math.max(end, this.tables[i].getOffset() + this.tables[i].getSize());
            }
        }
        return (int) end;
    }
}
