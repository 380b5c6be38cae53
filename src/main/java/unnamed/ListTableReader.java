/*
 * Reads the list definitions and list overrides from the table stream once, at construction, and
 * then answers per-paragraph questions about them: the number text to show, the character
 * properties for that text and the paragraph properties of the level. Each list holds up to nine
 * level records, and each override refers to a list by id and may replace single levels with its
 * own records. Callers pass the override index in rightMargin and the level in topMargin of a
 * RenderState3; both are checked, and a bad value raises ParseException2. Numbering state lives in
 * static arrays that all instances share and that are reset whenever a reader is constructed.
 */
package unnamed;

class ListTableReader {
    /**
     * Last counter value that formatNumber handed out for each level from 0 to 9; it is static, so
     * all readers share it.
     */
    private static int[] currentListNumbers;
    /**
     * Snapshot of currentListNumbers taken for deeper levels when a shallower level is numbered;
     * subtracting it restarts the count of those deeper levels.
     */
    private static int[] previousListNumbers;
    private BinaryReader2 tableStream;
    private int flags;
    private DocumentContext context;
    /**
     * Lists are stored in slots 1 to the list count; slot 0 and the slots past the count stay
     * null, and a null slot ends the id search in the constructor.
     */
    private ListTableEntry[] listEntries;
    /**
     * Overrides are stored in slots 1 to the override count.
     */
    private ChannelState[] lfoEntries;
    /**
     * Counters registered once for messages and shared by all instances; index 0 counts levels
     * whose justification bits are set.
     */
    private static int[] warningCounts;
    private static final String[] messages;

    static {
        ListTableReader.warningCounts = null;
        messages = new String[]{"Left/Center aligned list bullet"};
    }

    /**
     * Parses the lists first, so that each override can find its list by id. A count out of range,
     * a level index that is too large or a final offset that does not land on the table's end
     * raises ParseException2.
     */
    ListTableReader(final DocumentContext context, final TableBuilder2 tableBuilder, final WordTextExtractor wordTextExtractor) throws ParseException2 {
        this.flags = 0;
        this.lfoEntries = new ChannelState[1000];
        this.listEntries = new ListTableEntry[1000];
        this.context = context;
        this.tableStream = context.fatStream;
        final int savedIndent = DebugLog2.indents[2];
        // Each construction resets the shared numbering arrays to zeros, so counters from an
        // earlier reader do not carry over.
        ListTableReader.currentListNumbers = new int[10];
        ListTableReader.previousListNumbers = new int[10];
        if (ListTableReader.warningCounts == null) {
            ListTableReader.warningCounts = FeatureCounters.registerNames(ListTableReader.messages);
        }
        // Offset and length of the list table, read from fixed positions of the main stream; the
        // table is skipped unless both are positive.
        final int lstOffset = context.mainStream.getInt(738);
        final int lstLength = context.mainStream.getInt(742);
        DebugLog2.log(this.logLevel(1), "fcPlcfLst %x/%x\n", lstOffset, lstLength);
        if (lstOffset > 0 && lstLength > 0) {
            final int lstCount = this.tableStream.readUnsignedShort(lstOffset);
            // Entries go into slots 1 to lstCount, so a count of 1000 or more would not fit the
            // array.
            if (lstCount >= this.listEntries.length) {
                throw new ParseException2("Bogus list count in ParseLists");
            }
            // Level records are stored back to back right after the list table, in list order, so
            // levelOffset only moves forward as parseLevel returns the next offset.
            int levelOffset = lstOffset + lstLength;
            // Skips the two-byte count; each list entry is 28 bytes, with the id at offset 0, nine
            // style indices from offset 8 and a flags byte at offset 26.
            int lstPos = lstOffset + 2;
            for (int i = 1; i <= lstCount; ++i) {
                final int lstFlags = this.tableStream.readByte(lstPos + 26);
                final int listId = this.tableStream.getInt(lstPos);
                this.listEntries[i] = new ListTableEntry(this);
                this.listEntries[i].id = listId;
                DebugLog2.log(this.logLevel(1), "LST %d id=%x template=%x flags=%x\n  styles: ", i, listId, this.tableStream.getInt(lstPos + 4), lstFlags);
                for (int j = 0; j < 9; ++j) {
                    this.listEntries[i].indices[j] = this.tableStream.readUnsignedShort(lstPos + 8 + j * 2);
                    DebugLog2.log(this.logLevel(1), "%x ", this.listEntries[i].indices[j]);
                }
                DebugLog2.println(this.logLevel(1));
                lstPos += 28;
                // a simple list has one level, otherwise nine
                for (int levelCount = ((lstFlags & 0x1) == 0x1) ? 1 : 9, m = 0; m < levelCount; ++m) {
                    final TextRunState2 entry = new TextRunState2(this);
                    levelOffset = this.parseLevel(levelOffset, entry);
                    this.listEntries[i].entries[m] = entry;
                }
                DebugLog2.setIndent(2, savedIndent);
            }
        }
        // The override table follows the same scheme: an int count, then 16-byte entries with the
        // id at offset 0 and the override count at offset 12.
        final int lfoOffset = context.mainStream.getInt(746);
        final int lfoLength = context.mainStream.getInt(750);
        DebugLog2.log(this.logLevel(1), "fcPlfLfo %x/%x\n", lfoOffset, lfoLength);
        if (lfoOffset > 0 && lfoLength > 0) {
            final int lfoCount = this.tableStream.getInt(lfoOffset);
            if (lfoCount < 0 || lfoCount >= this.lfoEntries.length) {
                throw new ParseException2("Bogus lfo count in ParseLists");
            }
            int lfoPos = lfoOffset + 4;
            // Variable-size override data follows all the fixed entries; with 3 entries, for
            // example, it starts at lfoOffset + 4 + 48.
            int overridePos = lfoPos + lfoCount * 16;
            for (int k = 1; k <= lfoCount; ++k) {
                final int lfoId = this.tableStream.getInt(lfoPos);
                final int overrideCount = this.tableStream.readByte(lfoPos + 12);
                // Finds the list whose id matches, stopping at the first empty entry or at the end
                // of the table. With no match, listIndex points at an empty slot or past the end,
                // and listLevel rejects that later.
                int listIndex = 1;
                while (listIndex < this.listEntries.length && this.listEntries[listIndex] != null && this.listEntries[listIndex].id != lfoId) {
                    ++listIndex;
                }
                this.lfoEntries[k] = new ChannelState(this);
                this.lfoEntries[k].id = lfoId;
                // slotCount keeps the matched list's index into listEntries, which listLevel
                // checks later.
                this.lfoEntries[k].slotCount = listIndex;
                // Each override's data starts with a four-byte value that is only logged.
                final int firstCp = this.tableStream.getInt(overridePos);
                overridePos += 4;
                DebugLog2.log(this.logLevel(1), "LFO %d id=%x li=%d ", k, lfoId, listIndex);
                DebugLog2.log(this.logLevel(1), "clfolvl=%d firstCP=%d\n", overrideCount, firstCp);
                for (int l = 0; l < overrideCount; ++l) {
                    DebugLog2.log(this.logLevel(1), "  LFOLVL %d:\n", l);
                    // Each level override takes 8 bytes, with flags in the second int; when bit
                    // 0x20 is set a full level record follows, and the low four bits pick the slot
                    // it fills.
                    final int overrideFlags = this.tableStream.getInt(overridePos + 4);
                    overridePos += 8;
                    if ((overrideFlags & 0x20) != 0x0) {
                        if ((overrideFlags & 0xF) >= this.lfoEntries[k].slots.length) {
                            throw new ParseException2("Bogus lvl in ParseLists");
                        }
                        final TextRunState2 entry2 = new TextRunState2(this);
                        overridePos = this.parseLevel(overridePos, entry2);
                        this.lfoEntries[k].slots[overrideFlags & 0xF] = entry2;
                    }
                }
                lfoPos += 16;
            }
            DebugLog2.log(this.logLevel(1), "Final LFO p=%x p2=%x lim=%x\n", lfoPos, overridePos, lfoOffset + lfoLength);
            // The override data must end exactly at the table's end; a mismatch raises
            // ParseException2 instead of keeping entries read from shifted offsets.
            if (overridePos != lfoOffset + lfoLength) {
                throw new ParseException2("Pointer mismatch parsing list LFOs");
            }
        }
    }

    /**
     * Maps a flag bit to a log level: 2 when that bit is set in flags, 0 otherwise.
     */
    private int logLevel(final int n) {
        return ((this.flags & n) != 0x0) ? 2 : 0;
    }

    /**
     * Rejects an index outside the array or one that points at an empty slot.
     */
    private ChannelState lfoEntry(final int ilfo) throws ParseException2 {
        if (ilfo < 0 || ilfo >= this.lfoEntries.length) {
            throw new ParseException2("Bogus lfo in ParseLists");
        }
        if (this.lfoEntries[ilfo] == null) {
            throw new ParseException2("Bogus lfos entry in ParseLists");
        }
        return this.lfoEntries[ilfo];
    }

    /**
     * Returns level ilvl of list slotCount. It raises ParseException2 when the list slot is out of
     * range or empty, or when the level is out of range or was never read, as with levels 1 to 8
     * of a simple list.
     */
    private TextRunState2 listLevel(final int slotCount, final int ilvl) throws ParseException2 {
        if (slotCount < 0 || slotCount >= this.listEntries.length || this.listEntries[slotCount] == null) {
            throw new ParseException2("Bogus lvl in ParseLists");
        }
        final ListTableEntry slot = this.listEntries[slotCount];
        if (ilvl < 0 || ilvl >= slot.entries.length || slot.entries[ilvl] == null) {
            throw new ParseException2("Bogus lvl in ParseLists");
        }
        return slot.entries[ilvl];
    }

    /**
     * Reads one level record at offset n and returns the offset just past it. The record is a
     * 28-byte fixed part, then papxLength bytes of paragraph properties, chpxLength bytes of
     * character properties and a count-prefixed UTF-16 number text. For example, n = 100 with
     * papxLength 10, chpxLength 6 and a 3-character text puts papx at 128, chpx at 138 and the
     * text count at 144, and returns 152.
     */
    private int parseLevel(final int n, final TextRunState2 textRunState2) throws ParseException2 {
        final int start = this.tableStream.getInt(n);
        final int nfc = this.tableStream.readByte(n + 4);
        final int levelFlags = this.tableStream.readByte(n + 5);
        final int tcf = this.tableStream.readByte(n + 15);
        textRunState2.lineOffset = this.tableStream.getInt(n + 16);
        final int chpxLength = this.tableStream.readByte(n + 24);
        final int papxLength = this.tableStream.readByte(n + 25);
        final int papxStart = n + 28;
        final int savedIndent = DebugLog2.indents[2];
        DebugLog2.setIndent(2, savedIndent + 4);
        DebugLog2.log(this.logLevel(1), "LVL: start=%d nfc=%d ", start, nfc);
        DebugLog2.log(this.logLevel(1), "flags=%x tcf=%d space=%d\n", levelFlags, tcf, textRunState2.lineOffset);
        // The two low bits hold a justification code; a nonzero code is only counted and logged,
        // not applied.
        if ((levelFlags & 0x3) != 0x0) {
            DebugLog2.log(this.logLevel(1), "!!! Unimplemented list justification code=%d\n", levelFlags & 0x3);
            ++ListTableReader.warningCounts[0];
        }
        // depth starts at the start value and is the running counter that formatNumber increments.
        textRunState2.start = start;
        textRunState2.depth = start;
        textRunState2.lineIndex = nfc;
        textRunState2.runStart = papxStart;
        // runEnd holds the papx length, not an end offset, and addParaProps adds it to runStart;
        // glyphCount and charCount likewise hold the chpx offset and length.
        textRunState2.runEnd = papxLength;
        final int chpxStart = papxStart + papxLength;
        textRunState2.glyphCount = chpxStart;
        textRunState2.charCount = chpxLength;
        final int numberStart = chpxStart + chpxLength;
        final int numberLength = this.tableStream.readUnsignedShort(numberStart);
        textRunState2.runText = this.tableStream.readWideString(numberStart + 2, numberLength);
        // The number text is numberLength two-byte characters after a two-byte count, so the
        // record ends 2 + 2 * numberLength bytes past numberStart.
        final int next = numberStart + (numberLength * 2 + 2);
        if ((this.flags & 0x1) == 0x1) {
            DebugLog2.setIndent(2, savedIndent + 6);
            DebugLog2.log(this.logLevel(1), "PAPX(0x%x): \n", papxStart);
            this.context.tableBuilder.applyPapxTraced(this.tableStream, papxStart, papxStart + papxLength, this.context.tableBuilder.newRowProps(), true);
            DebugLog2.log(this.logLevel(1), "CHPX(0x%x): \n", chpxStart);
            this.context.textExtractor.applyCharPropsLogged(this.tableStream, chpxStart, chpxStart + chpxLength, this.context.textExtractor.newCharFormat(), true);
            DebugLog2.log(this.logLevel(1), "Number(0x%x): ", numberStart);
            this.tableStream.hexDump(numberStart, numberLength * 2 + 2);
        }
        DebugLog2.setIndent(2, savedIndent);
        return next;
    }

    /**
     * Builds the number text for the next paragraph at a list level, ending in a tab, and advances
     * that level's counter. A character in the level's text whose code equals ilvl marks where the
     * number goes, and text without that character is used as is.
     */
    TextState formatNumber(final RenderState3 renderState3) throws ParseException2 {
        final TextState textState = new TextState(this);
        textState.active = true;
        final int ilfo = renderState3.rightMargin;
        final int slotCount = this.lfoEntry(ilfo).slotCount;
        final int ilvl = renderState3.topMargin;
        final TextRunState2 textRunState2 = this.listLevel(slotCount, ilvl);
        final int lineIndex = textRunState2.lineIndex;
        final int depth = textRunState2.depth;
        final String runText = textRunState2.runText;
        final int formatOnly;
        int index;
        // Empty or missing text yields index -1, so only the number and the tab are produced.
        if (runText != null && runText.length() > 0) {
            index = runText.indexOf((char)ilvl);
            formatOnly = ((index < 0) ? 1 : 0);
        }
        else {
            index = -1;
            formatOnly = 0;
        }
        DebugLog2.log(this.logLevel(1), "getNumber ilvl=%d, current=%d nfc=%d start=%d", ilvl, depth, lineIndex, textRunState2.start);
        DebugLog2.log(this.logLevel(1), " fmtOnly=%d", (formatOnly != 0) ? 1 : 0);
        // Snapshots the counters of all deeper levels, so that their next numbers restart after
        // this item.
        for (int i = ilvl + 1; i < 10; ++i) {
            ListTableReader.previousListNumbers[i] = ListTableReader.currentListNumbers[i];
        }
        ListTableReader.currentListNumbers[ilvl] = depth;
        // With start 1, the first call has depth 1 and previous 0, giving current 1, and the next
        // call gives 2. If level 1 last took depth 2 and level 0 is then numbered, previous[1]
        // becomes 2, so the next level 1 item, with depth 3, gives 3 - 2 + 1 - 1 = 1.
        final int current = depth - ListTableReader.previousListNumbers[ilvl] + textRunState2.start - 1;
        DebugLog2.log(this.logLevel(1), " CURRENT=%d\n", current);
        textState.token = this.context.textExtractor.buildCharProps(renderState3, -1, -1, true);
        StringBuffer sb = new StringBuffer();
        if (formatOnly != 0) {
            sb.append(runText);
        }
        else {
            if (index > 0) {
                sb.append(runText.substring(0, index));
            }
            // lineIndex holds the level's nfc byte: 1 and 2 give Roman numerals, 3 and 4 give
            // letters, 23 gives no number and any other value gives decimal.
            switch (lineIndex) {
                case 1:
                case 2: {
                    sb = RomanNumerals.appendRoman(current, sb);
                    break;
                }
                case 3:
                case 4: {
                    // Letters count from 'A', so current 1 gives A and 3 gives C.
                    sb.append((char)(65 + current - 1));
                    break;
                }
                case 23: {
                    // this format adds no number text
                    break;
                }
                default: {
                    sb.append(Integer.toString(current));
                    break;
                }
            }
            if (index >= 0 && index + 1 < runText.length()) {
                sb.append(runText.substring(index + 1));
            }
        }
        sb.append('\t');
        // Codes 2 and 4 are the lowercase forms of 1 and 3, and the whole string is lowercased,
        // prefix and suffix included.
        if (lineIndex == 2 || lineIndex == 4) {
            textState.text = sb.toString().toLowerCase();
        }
        else {
            textState.text = sb.toString();
        }
        // The counter advances only after the text is built, so the next call at this level gets
        // the next number.
        ++textRunState2.depth;
        return textState;
    }

    /**
     * Applies the character properties stored with the list's own level record to token; unlike
     * addParaProps, it does not look at override levels.
     */
    void addCharProps(final ParserState token, final RenderState3 renderState3) throws ParseException2 {
        final int ilfo = renderState3.rightMargin;
        final int slotCount = this.lfoEntry(ilfo).slotCount;
        final int ilvl = renderState3.topMargin;
        final TextRunState2 textRunState2 = this.listLevel(slotCount, ilvl);
        DebugLog2.logMessage(this.logLevel(1), "Adding list's char properties ");
        DebugLog2.log(this.logLevel(1), "start=%d nfc=%d current=%d\n", textRunState2.start, textRunState2.lineIndex, textRunState2.depth);
        final int glyphCount = textRunState2.glyphCount;
        final int charEnd = glyphCount + textRunState2.charCount;
        DebugLog2.logMessage(this.logLevel(1), "**Adding char props from list spec\n");
        this.context.textExtractor.applyCharProps(this.tableStream, glyphCount, charEnd, token);
    }

    void addParaProps(final TableBuilder2 tableBuilder2, final RenderState3 renderState3) throws ParseException2 {
        final int ilfo = renderState3.rightMargin;
        final ChannelState lfo = this.lfoEntry(ilfo);
        final int slotCount = lfo.slotCount;
        final int ilvl = renderState3.topMargin;
        DebugLog2.log(this.logLevel(1), "**Adding list's para properties ilfo=%d ilst=%d ilvl=%d\n", ilfo, slotCount, ilvl);
        // A level record from the override takes precedence; otherwise the list's own level is
        // used, and listLevel raises ParseException2 if that level is absent.
        TextRunState2 textRunState2 = (ilvl >= 0 && ilvl < lfo.slots.length) ? lfo.slots[ilvl] : null;
        if (textRunState2 == null) {
            textRunState2 = this.listLevel(slotCount, ilvl);
        }
        final int runStart = textRunState2.runStart;
        tableBuilder2.applyPapx(this.tableStream, runStart, runStart + textRunState2.runEnd, renderState3);
    }
}
