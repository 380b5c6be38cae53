package unnamed;

import java.util.Calendar;
import java.util.Formatter;
import java.util.HashSet;
import java.util.Vector;

/**
 * The reader passes itself to DrawCallbackImpl, Placeholder, Header and LoadState, which is why
 * much of its state is package-visible or public rather than private.
 */
public class PptRecordReader {

    /**
     * Stream read by findPersistOffset, readParagraphRun, readCharacterRun, readMasterTextProp and
     * readTextStyles; the constructor sets it to the same stream object as documentStream.
     */
    private BinaryReader2 mainStream;
    /**
     * Handed to the drawing parser and used by replayMasterObjects to re-read stored master
     * drawing containers.
     */
    public BinaryReader2 documentStream;
    /**
     * Created by the constructor with the name "file", the output target and the default depth;
     * dumpRecords2 sizes each fresh drawing shape from its section's page width and height.
     */
    DocumentContext context;
    /**
     * Collects text-box shapes and page breaks from flushPendingText, owns the picture store, and
     * is closed with endDocument once the whole record tree has been read.
     */
    ReplayBuffer drawingGroup;
    /**
     * Replaced by a page-sized TextRunState at every drawing record and at PPDrawingGroup, and
     * swapped for a placeholder's saved shape at a TextHeaderAtom; text atoms, rulers and MC atoms
     * always act on whatever shape is current here.
     */
    public TextRunState currentShape; // current shape representation used for DrawingParser
    /**
     * Set by OEPlaceholderAtom, SlideNumberMCAtom and RoundTripShapeIDAtom; a
     * RoundTripShapeCheckSum clears it.
     */
    public Placeholder currentPlaceholder; // for roundTripShapeSeen
    /**
     * Read only by the constructor and findPersistOffset, which both take the offset of the newest
     * UserEditAtom from byte 16 of this stream.
     */
    private BinaryReader2 currentUserStream;
    /**
     * Bit mask tested by logLevel; with the default 0, every message logged through logLevel(1)
     * gets level 0.
     */
    int logFlags = 0;// bitflags for debug log
    /**
     * The recInst of the latest SlideListWithText, or -1 before the first one. At 1 (the master
     * list), SlidePersistAtoms become master slots, the main master and header/footer containers
     * are only stored, and reading a master stops after its SlideAtom. At 0, each SlideAtom resets
     * the captured header/footer shapes and ColorSchemeAtoms also fill levelCounters.
     */
    int slideListType = -1;
    boolean textHeaderSeen = false;
    /** Set while the text records of a shape's client text box are read. */
    boolean parsingHostText = false;
    Placeholder placeholders[] = new Placeholder[20];
    /**
     * Each of the eight entries is one byte read from offsets 4 to 11 of a SlideAtom; the array is
     * read again after master replay because a master's own SlideAtom overwrites it.
     */
    int placeholderLayout[] = new int[8]; // stores placeholder layout from last SlideAtom
    /**
     * Taken from the byte at offset 36 of the DocumentAtom; any value above zero counts as true.
     */
    boolean savedWithFonts = false;
    /**
     * Slide id from offset 12 of the latest SlidePersistAtom. It becomes the key of a new master
     * slot in the master list and, at a title master's SlideAtom, identifies the slot to link to
     * its slide master.
     */
    int masterId;
    /**
     * True once a slide section has been begun, so the next SlideAtom first commits the previous
     * page; the constructor's final commitPage closes the last one.
     */
    private boolean pageStarted = false;
    /**
     * True while the children of a MainMaster container are read; StyleTextProp9Atoms seen then
     * are kept as numbering ranges instead of being used at once.
     */
    boolean inMainMaster;
    /**
     * Master slots in the order their SlidePersistAtoms appear in the master list; addMasterSlot
     * ignores masters beyond 200, and findSlotIndex only searches the first masterSlotCount
     * entries.
     */
    Header masterSlots[] = new Header[200];
    int masterSlotCount = 0;
    /**
     * Shared formatting state: current and pending paragraph/character runs, list-level and master
     * style caches, font names, color schemes, slide number and the output writer.
     */
    PresentationState formatter;
    /**
     * Installed as the color scheme of every emitted text shape and passed to the drawing parser
     * as its callback.
     */
    ShapeHost drawCallback;
    /**
     * LoadState entries added by addPendingRecord and searched by getDrawing; only the first
     * pendingRecordCount entries are searched.
     */
    private Vector pendingRecords = new Vector<LoadState>();
    private int pendingRecordCount = 0;
    /**
     * Offsets of the persist records currently being descended into through SlidePersistAtoms;
     * meeting one again before it is finished means a reference cycle, which is rejected.
     */
    private final HashSet<Integer> activePersistOffsets = new HashSet<Integer>();
    /**
     * Once a RoundTripShapeCheckSum has been seen, later RoundTripShapeIDAtoms are ignored.
     */
    public boolean roundTripShapeSeen = false;
    /**
     * Set when a StyleTextProp9Atom appears outside the main master and cleared at each new slide
     * page; while set, readParagraphRun skips 12 bytes of Prop9 data for every paragraph run that
     * carries no bullet flags.
     */
    public boolean hasProp9Styles;
    /**
     * Start offsets of StyleTextProp9Atom data collected inside the main master, at most 100;
     * numberingEnds holds the matching end offsets.
     */
    public int[] numberingStarts = new int[100];
    public int[] numberingEnds = new int[100];
    /**
     * Number of Prop9 ranges stored; replaying the main master sets it back to 0 so the ranges are
     * collected again.
     */
    public int numberingWriteIndex = 0;
    /**
     * Index of the next stored Prop9 range that a bulleted paragraph will take.
     */
    public int numberingReadIndex = 0;
    /**
     * Current read position inside Prop9 data, or 0 when no range is being read.
     */
    public int numberingPointer = 0;
    /**
     * Placeholder whose shape id was negative; OutlineTextRefAtom and TextHeaderAtom use it when
     * asked for a negative index.
     */
    Placeholder unindexedPlaceholder;
    /**
     * Text shapes captured from a master's header, footer, date and slide-number MC atoms;
     * resetHeaderFooter clears them for each slide of list 0 before the masters are replayed.
     */
    public TextRunState headerShape = null;
    public TextRunState footerShape = null;
    public TextRunState dateTimeShape = null;
    public TextRunState slideNumberShape = null;
    /**
     * Enable flags taken from the mask of the latest HeadersFootersAtom read inside a
     * HeadersFooters container.
     */
    public boolean headerEnabled = false;
    public boolean footerEnabled = false;
    public boolean dateTimeEnabled = false;
    public boolean slideNumberEnabled = false;
    /**
     * Paragraph and character runs captured with each header/footer shape; a CString sets the
     * length of the first run of each to the length of the string it places.
     */
    public Vector<SlideParagraphProps> headerParagraphRuns = new Vector<SlideParagraphProps>();
    public Vector<ContextSnapshot> headerCharacterRuns = new Vector<ContextSnapshot>();
    public Vector<SlideParagraphProps> footerParagraphRuns = new Vector<SlideParagraphProps>();
    public Vector<ContextSnapshot> footerCharacterRuns = new Vector<ContextSnapshot>();
    public Vector<SlideParagraphProps> dateTimeParagraphRuns = new Vector<SlideParagraphProps>();
    public Vector<ContextSnapshot> dateTimeCharacterRuns = new Vector<ContextSnapshot>();
    public Vector<SlideParagraphProps> slideNumberParagraphRuns = new Vector<SlideParagraphProps>();
    public Vector<ContextSnapshot> slideNumberCharacterRuns = new Vector<ContextSnapshot>();
    /**
     * Current date and time, formatted when the date is enabled with a format other than the
     * custom value 0xd.
     */
    String dateTimeText = null;
    /**
     * Format word of the HeadersFootersAtom; it is forced to 0xd when the user date/time text bit
     * 0x04 is set, and only then does a CString with recInst 0 become the date text.
     */
    int headerFooterFormat = 0;
    int secondaryFormat = 0;
    /**
     * True from a HeadersFooters container whose recInst is not 4 until its children have been
     * read; CStrings only fill header/footer text while it is set.
     */
    boolean headersFootersOpen = false;
    /**
     * Line-break rules built from the current SrKinsoku container; readParagraphRun gives each
     * paragraph with wrap flags its own copy.
     */
    private LineBreakRules kinsokuRules;
    /**
     * True while the children of an SrKinsoku container are read, so its CString and KinsokuAtom
     * records go to kinsokuRules.
     */
    private boolean inKinsokuBlock;
    /**
     * True while a slide's masters, main master and header/footer records are replayed ahead of
     * the slide; flushText, printText and the SlideAtom page logic do nothing then, and
     * readParagraphRun takes no new Prop9 ranges.
     */
    public boolean replayingMaster = false;
    /**
     * True only while replayMasterObjects re-reads a stored master drawing container, which lets
     * OEPlaceholderAtoms create placeholders during that replay.
     */
    public boolean replayingMasterObjects = false;
    /**
     * Bit 0x4 of the current SlideAtom's flags.
     */
    public boolean hasBackgroundFlag = false;
    /**
     * Bit 0x1 of the current SlideAtom's flags; replayMasterObjects draws the stored master
     * objects only when it is set.
     */
    public boolean showMasterObjects = false;
    /**
     * Computed from the latest SlideAtom, which during master replay is the master's own atom:
     * true when its master reference is 0, and isTitleBodyLayout is true when its layout value is
     * 2.
     */
    boolean slideHasNoMaster = false;
    boolean isTitleBodyLayout = false;
    /**
     * Chosen for the slide being read: storingMasterSlide when its master slot is a plain slide
     * master, storingMasterTitle when the slot is a title master linked to a slide master. They
     * decide which replayed master keeps its drawing container and header/footer shapes.
     */
    boolean storingMasterSlide = false;
    boolean storingMasterTitle = false;
    /**
     * Offsets of record data just after an 8-byte header, with data lengths; replays read from
     * offset - 8 so the header is included. Storing the slide pair zeroes the title pair and the
     * reverse.
     */
    int masterSlideOffset = 0;
    int masterSlideLength = 0;
    int masterTitleOffset = 0;
    int masterTitleLength = 0;
    /**
     * Data offset and length of the MainMaster container, stored while reading the master list.
     */
    int mainMasterOffset = 0;
    int mainMasterLength = 0;
    /**
     * Data offset and length of the non-notes HeadersFooters container, stored while reading the
     * master list.
     */
    int headerFooterOffset = 0;
    int headerFooterLength = 0;
    /**
     * Set once a SlideNumberMCAtom has put the slide number into slide text.
     */
    public boolean slideNumberPrinted;
    /**
     * Parses drawing containers, both live and when master objects are replayed.
     */
    DrawingParser2 shapeReplayer;
    /**
     * "Pictures" stream of the compound file, read through pictureStore when the drawing parser
     * needs images.
     */
    BinaryReader2 picturesStream;
    BlipStore pictureStore;

    public PptRecordReader(
            CompoundFileReader storage,
            BinaryReader2 stream,
            Object output,
            int defaultDepth) throws ParseException2, XmlFormatException {

        this.documentStream = stream;
        this.mainStream = stream;

        // Creation order matters below: the context exists before the font state, drawing group
        // and formatter that are built on it.
        this.context = new DocumentContext("file", output, defaultDepth);
        // the current font state that the master styles start as copies of
        context.fontState = new TextStyle2(context);
        this.drawingGroup = new ReplayBuffer(context);
        // the document's page, whose size the DocumentAtom sets and each slide's section copies
        drawingGroup.startSection(new PageLayout(), 0, 1);
        // formatter and drawCallback must exist before the drawing parser, which takes the
        // callback.
        this.formatter = new PresentationState(drawingGroup, context);
        this.drawCallback = new DrawCallbackImpl(this);

        this.shapeReplayer = new DrawingParser2(stream, documentStream, drawCallback, false);
        this.picturesStream = storage.openEntry("Pictures");
        this.pictureStore = new BlipStore(drawingGroup, picturesStream);
        shapeReplayer.setImageSink(pictureStore);

        // ColorSchemeAtoms store their colors at paraLevelPool[sectionCount] and then increment
        // it, so counting starts from the first scheme.
        formatter.sectionCount = 0;

        currentUserStream = storage.openEntry("Current User");
        currentUserStream.getInt(8);
        final int FULL_REVISION_MARKER = 0xE391C05F;
        // A "Current User" stream whose int at offset 12 does not match the marker stops
        // construction before any record is read.
        if (currentUserStream.getInt(12) != FULL_REVISION_MARKER) {
            throw new XmlFormatException("Can't find PPT magic number");
        }

        // Offset of the newest UserEditAtom in the document stream; the user name length is needed
        // because the release version logged next follows the variable-length name at 26 + length.
        int currentUserOffset = currentUserStream.getInt(16);
        int userNameLength = currentUserStream.readUnsignedShort(20);
        DebugLog2.log(logLevel(1), "docFile v%d, sw v%d.%d, rel v%d\n",
                currentUserStream.readUnsignedShort(22),
                currentUserStream.readByte(24),
                currentUserStream.readByte(25),
                currentUserStream.getInt(26 + userNameLength));

        // The int 16 bytes into the newest UserEditAtom's body (after its 8-byte header) is a
        // persist id; its resolved offset is where the record walk starts.
        final int persistOffset = findPersistOffset(stream.getInt(currentUserOffset + 8 + 16));
        int userEditLength = stream.getInt(persistOffset + 4);
        // A limit of -1 makes dumpRecords2 read exactly one record; being a container, its
        // children are read through recursion.
        dumpRecords2(stream, persistOffset, -1, null);

        // Closes the last slide page (writing its headers and footers) before the drawing group
        // ends the document.
        commitPage();
        drawingGroup.endDocument();
    }

    /**
     * Resolves a persist id to a stream offset by walking the UserEditAtom chain from newest to
     * oldest; the first match wins, so a newer edit hides older entries for the same id. Each
     * directory entry is a 32-bit word with the first id in its low 16 bits and the count in bits
     * 20 and up, followed by one offset per consecutive id. Example: word 0x00300005 covers ids 5,
     * 6 and 7. Throws when no directory holds the id.
     */
    private int findPersistOffset(int iPersist) throws ParseException2 {
        /*
         * Start at the offset of the last committed UserEditAtom, taken from Current User.
         */
        int offsetToUserEditAtom = currentUserStream.getInt(16);

        /*
         * Walk the chain of UserEditAtoms and search their persist directories
         * for the requested persist id.
         */
        while (offsetToUserEditAtom > 0) {
            // The int 12 bytes into the UserEditAtom body is the offset of its persist directory
            // record.
            int pos = mainStream.getInt(offsetToUserEditAtom + 8 + 12);
            final int persistContainerLen = mainStream.getInt(pos + 4);
            // The directory ends after its own 8-byte header plus the length stored at header
            // offset 4.
            final int endPos = pos + 8 + persistContainerLen;
            pos += 8; // Skip record header.

            while (pos < endPos) {
                final int flags = mainStream.getInt(pos);
                pos += 4;
                // Read one PersistDirectory.
                int persistSID = flags & 0xFFFF;
                final int persistNo = flags >> 20;
                // Offsets for consecutive ids follow the entry word; the id is incremented for
                // each.
                for (int j = 0; j < persistNo; j++) {
                    int offset = mainStream.getInt(pos);
                    if (persistSID == iPersist) {
                        return offset;
                    }
                    pos += 4;

                    persistSID++;
                }
            }

            /*
             * Next UserEditAtom.
             */
            offsetToUserEditAtom = mainStream.getInt(offsetToUserEditAtom + 8 + 8);
        }

        throw new ParseException2("Can't find persistent reference");
    }

    /**
     * Returns log level 2 when any bit of level is set in logFlags and 0 otherwise.
     */
    private int logLevel(int level) {
        return (logFlags & level) != 0 ? 2 : 0;
    }

    /**
     * with given slot ID searches in masterSlot array
     */
    private int findSlotIndex(int ID) {
        for (int i = 0; i < masterSlotCount; i++) {
            if (masterSlots[i].id == ID) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Scans all 20 slots, skipping empty ones, and reports whether any placeholder has the given
     * type.
     */
    private boolean hasPlaceholderOfType(int type) {
        boolean hasIt = false;
        for (int i = 0; i < 20; i++) {
            if (placeholders[i] != null && placeholders[i].type == type) {
                hasIt = true;
                break;
            }
        }

        return hasIt;
    }

    /**
     * Reads one paragraph-format (PF) run at pos into formatter.currentProps and returns the
     * position after it. Derived records start with a 16-bit indent level, base-master records do
     * not; then comes a 32-bit mask whose set bits say which fields follow, stored in pfRunOrder
     * order. Fields absent from the mask keep the values copied from the list-level cache for
     * defl_depth, and reading stops early when pos reaches pos + length.
     */
    private int readParagraphRun(int pos, int length, boolean base_flag, int defl_depth, int depth) {
        final int limit = pos + length;

        // Order in which the PF fields are stored.
        final int pfRunOrder[] = {0, 1, 2, 3, 7, 4, 6, 5, 11, 12, 13, 14, 8, 10, 15, 20, 16, 17, 18, 19, 21};

        final int indents = DebugLog2.indents[2];
        final int indentLevel;
        final int flags;
        if (base_flag == false) {// derived types...
            indentLevel = mainStream.readUnsignedShort(pos);
            pos += 2;
            flags = mainStream.getInt(pos);
            pos += 4;
            DebugLog2.log(logLevel(1), "Paragraph Formatting run: indentlevel=%d, flags=0x%x (usable: 0x%x)\n", indentLevel, flags, 0x3FFFFF & flags);
            // Only levels 0 to 4 are accepted; any other value keeps the current indent level.
            if ((indentLevel >= 0) && (indentLevel < 5)) {
                formatter.currentProps.indentLevel = indentLevel;
            } else {
                DebugLog2.log(logLevel(1), "Indentlevel out of bounds!!! (using current %d instead)\n", formatter.currentProps.indentLevel);
            }

            // The run starts as a copy of the cached level style for its indent level, so unset
            // fields inherit that level's values.
            formatter.currentProps = formatter.listLevels[defl_depth].slots[formatter.currentProps.indentLevel].copy();
            formatter.currentProps.useDefaultBulletFont = true;
        } else { // for base master documents...
            flags = mainStream.getInt(pos);
            pos += 4;
            DebugLog2.log(logLevel(1), "Paragraph Formatting run: (no indentlevel for base master), flags=0x%x (usable: 0x%x)\n", flags, 0x3FFFFF & flags);
            // For base masters, depth is the level being read; level 0 keeps the props set by the
            // caller, and deeper levels start from the cache slot of the level above, which
            // readTextStyles has just stored, so values cascade downward.
            if (depth > 0) {
                formatter.currentProps = formatter.listLevels[defl_depth].slots[depth - 1].copy();
                formatter.currentProps.indentLevel = depth;
                formatter.currentProps.useDefaultBulletFont = true;
            }
        }

        DebugLog2.setIndent(logLevel(1), indents + 2);

        // Starts from the inherited bullet mask so the font, color and size fields below are
        // applied by the inherited bits when this run carries no bullet flags.
        int nBulletFlags = formatter.currentProps.bulletFlags;
        boolean hasBulletInfo = false;
        boolean hasWrapInfo = false;

        for (int i = 0; (i < pfRunOrder.length) && (pos < limit); i++) {
            if (isBitSet(flags, pfRunOrder[i])) {
                switch (pfRunOrder[i]) {
                    case 0: // Has bullet.
                    case 1:
                    case 2:
                    case 3:
                        // Mask bits 0 to 3 share one 16-bit bullet flags field, which is read and
                        // skipped only once however many of those bits are set.
                        if (hasBulletInfo == false) {
                            nBulletFlags = mainStream.readUnsignedShort(pos);
                            DebugLog2.log(logLevel(1), "bullet flags: 0x%x\n", nBulletFlags);
                            formatter.currentProps.bulletFlags = nBulletFlags;
                            if ((nBulletFlags & 1) != 0) { // Bullet exists?
                                // When no Prop9 data is being read but the main master stored some
                                // ranges, the next stored range is taken, except during master
                                // replay.
                                if ((numberingPointer == 0) && (numberingWriteIndex != 0)) {
                                    if (!replayingMaster && (numberingReadIndex < numberingWriteIndex)) {
                                        numberingPointer = numberingStarts[numberingReadIndex++];
                                    }
                                    DebugLog2.log(logLevel(1), " numberingDataPointer=%d readIndex=%d writeIndex=%d\n",
                                            numberingPointer, numberingReadIndex, numberingWriteIndex);
                                }

                                // Prop9 bullet data: a 32-bit mask, then a 16-bit relative size if
                                // 0x800000 is set, a 16-bit "use numbering" word if 0x2000000 is
                                // set, and a 16-bit numbering type plus 16-bit start if 0x1000000
                                // is set, followed by 8 more bytes.
                                if (numberingPointer != 0) { // Check Prop9.
                                    // Build the CBF flags first.
                                    final int cBF = mainStream.getInt(numberingPointer);
                                    numberingPointer += 4;

                                    // Handle CF & SI extras first.
                                    if ((cBF & 0x3800000) != 0) {
                                        if ((cBF & 0x800000) != 0) {
                                            // numbering text size (percentage of text size)
                                            formatter.currentProps.bulletRelSize = toShort(mainStream.readUnsignedShort(numberingPointer));
                                            numberingPointer += 2;
                                        }

                                        boolean fTxUseCFRun = false;
                                        if ((cBF & 0x2000000) != 0) {
                                            fTxUseCFRun = (mainStream.readUnsignedShort(numberingPointer) == 1);
                                            numberingPointer += 2;
                                        }

                                        int numberingType = 0;
                                        int txNumberingStart = 0;
                                        if ((cBF & 0x1000000) != 0) {
                                            numberingType = mainStream.readUnsignedShort(numberingPointer);
                                            txNumberingStart = mainStream.readUnsignedShort(numberingPointer + 2);
                                            numberingPointer += 4;
                                        }

                                        // Numbering is applied only when the "use" word equals 1;
                                        // a start of 0 is replaced by type 3 starting at 1.
                                        if (fTxUseCFRun) {
                                            if (txNumberingStart == 0) {
                                                formatter.currentProps.numberType = 3;
                                                formatter.currentProps.numberStart = 1;
                                            } else {
                                                formatter.currentProps.numberType = numberingType;
                                                formatter.currentProps.numberStart = txNumberingStart;
                                            }
                                        }
                                    }

                                    /*
                                     * The CF / SI extensions are not implemented; skip them but report them.
                                     */
                                    int numberingScheme1 = mainStream.getInt(numberingPointer);
                                    int numberingScheme2 = mainStream.getInt(numberingPointer + 4);
                                    numberingPointer += 8;
                                    if ((numberingScheme1 != 0) || (numberingScheme2 != 0)) {
                                        DebugLog2.logMessage(logLevel(1), "Unimplemented CF / SI extensions in Prop9 atom!\n");
                                    }

                                    // Once the pointer reaches the end of the range last taken, it
                                    // is reset to 0 so the next bulleted paragraph takes a new
                                    // range.
                                    if ((numberingReadIndex > 0) && (numberingPointer >= numberingEnds[numberingReadIndex - 1])) {
                                        numberingPointer = 0;
                                    }
                                }// Prop9 types

                            } // Only process bullet if "fBullet" in nBulletFlags is set.
                            pos += 2;
                            hasBulletInfo = true;
                        }
                        break;

                    // The font id is always consumed, but becomes the bullet typeface only if
                    // bullet flag bit 1 is set; the same pattern gates color on bit 2 and size on
                    // bit 3.
                    case 4: // Has bullet font.
                        int bulletFontID = mainStream.readUnsignedShort(pos);
                        pos += 2;
                        if ((nBulletFlags & 2) != 0) {
                            formatter.currentProps.bulletTypeface = bulletFontID;
                            DebugLog2.log(logLevel(1), "bullet typeface: 0x%x\n", formatter.currentProps.bulletTypeface);
                            formatter.currentProps.useDefaultBulletFont = false;
                        }
                        break;

                    case 5: // Has bullet color.
                        int bulletColor = mainStream.getInt(pos);
                        pos += 4;
                        if ((nBulletFlags & 4) != 0) {
                            formatter.currentProps.bulletColor = bulletColor;
                            DebugLog2.log(logLevel(1), "bullet color: 0x%x\n", formatter.currentProps.bulletColor);
                        }
                        break;

                    case 6: // Has bullet size
                        // Sign-extended: a positive size is a percentage of the first character, a
                        // negative one is minus the size in points.
                        int size = toShort(mainStream.readUnsignedShort(pos));
                        pos += 2;
                        if ((nBulletFlags & 8) != 0) {
                            formatter.currentProps.bulletSize = size;
                            if (size >= 0) {
                                DebugLog2.log(logLevel(1), "bullet size: %d%% of first char\n", size);
                            } else {
                                DebugLog2.log(logLevel(1), "bullet size: %d pts\n", -size);
                            }
                        }
                        break;

                    case 7: // Has bullet character.
                        formatter.currentProps.bulletChar = mainStream.readUnsignedShort(pos);
                        DebugLog2.log(logLevel(1), "bullet char: 0x%x\n", formatter.currentProps.bulletChar);
                        pos += 2;
                        break;

                    case 8: // Has left margin
                        // Lengths here are master units, 576 per inch; toTwips turns 288 into 720.
                        formatter.currentProps.paraProps.firstIndent = toTwips(mainStream.readUnsignedShort(pos));
                        DebugLog2.log(logLevel(1), "left margin: %d\n", formatter.currentProps.paraProps.firstIndent);
                        pos += 2;
                        break;

                    case 10: // Has first line indent.
                        formatter.currentProps.paraProps.hangingSpace = toTwips(mainStream.readUnsignedShort(pos));
                        DebugLog2.log(logLevel(1), "first line indent: %d\n", formatter.currentProps.paraProps.hangingSpace);
                        pos += 2;
                        break;

                    case 11: // Has paragraph alignment
                        DebugLog2.logMessage(logLevel(1), "para aligment: ");
                        int align = mainStream.readUnsignedShort(pos);
                        pos += 2;
                        // Values 0 to 6 are stored; anything larger leaves the alignment
                        // unchanged.
                        if (align < 7) {
                            formatter.currentProps.paraProps.alignment = align;
                        } else {
                            DebugLog2.logMessage(logLevel(1), "ILLEGAL!!! \n");
                            break;
                        }
                        switch (align) {
                            case 0:
                                DebugLog2.logMessage(logLevel(1), "left \n");
                                break;
                            case 1:
                                DebugLog2.logMessage(logLevel(1), "center \n");
                                break;
                            case 2:
                                DebugLog2.logMessage(logLevel(1), "right \n");
                                break;
                            case 3:
                                DebugLog2.logMessage(logLevel(1), "justify \n");
                                break;
                            case 4:
                                DebugLog2.logMessage(logLevel(1), "distributed \n");
                                break;
                            case 5:
                                DebugLog2.logMessage(logLevel(1), "Thai distributed \n");
                                break;
                            case 6:
                                DebugLog2.logMessage(logLevel(1), "justify low\n");
                                break;
                        }
                        break;

                    case 12: // Has % line spacing.
                        // Percentage of line height, scaled by 2.4; other values are MCs.
                        int spacing = toShort(mainStream.readUnsignedShort(pos));
                        pos += 2;
                        formatter.currentProps.paraProps.atLeastHeight = false;
                        if ((spacing >= 0) && (spacing != 100)) {
                            formatter.currentProps.paraProps.heightRule = 1;
                            formatter.currentProps.paraProps.height = (int) (2.4 * spacing);
                            DebugLog2.log(logLevel(1), "line spacing: %d%% of height\n", spacing);
                        } else {
                            formatter.currentProps.paraProps.heightRule = 0;
                            formatter.currentProps.paraProps.height = toTwips(spacing);
                            DebugLog2.log(logLevel(1), "line spacing: %d MCs\n", -spacing);
                        }
                        break;

                    case 13: // Has % line spacing before paragraph.
                        spacing = toShort(mainStream.readUnsignedShort(pos));
                        pos += 2;
                        // A positive value (a percentage) is stored negated and anything else as
                        // positive twips, so the sign tells the two apart: 50 becomes -50, and
                        // -144 becomes 360.
                        if (spacing > 0) {
                            formatter.currentProps.paraProps.indentWidth = -spacing;
                            DebugLog2.log(logLevel(1), "line space before: %d%% of height\n", spacing);
                        } else {
                            formatter.currentProps.paraProps.indentWidth = toTwips(-spacing);
                            DebugLog2.log(logLevel(1), "line space before: %d MCs\n", -spacing);
                        }
                        break;

                    case 14: // Has % line spacing after paragraph.
                        spacing = toShort(mainStream.readUnsignedShort(pos));
                        pos += 2;
                        // Same sign convention as the spacing before, stored in cachedWidth.
                        if (spacing > 0) {
                            formatter.currentProps.paraProps.cachedWidth = -spacing;
                            DebugLog2.log(logLevel(1), "line space after: %d%% of height\n", spacing);
                        } else {
                            formatter.currentProps.paraProps.cachedWidth = toTwips(-spacing);
                            DebugLog2.log(logLevel(1), "line space after: %d MCs\n", -spacing);
                        }
                        break;

                    case 15: // Has default tab size
                        formatter.currentProps.paraProps.defaultTabStop = toTwips(mainStream.readUnsignedShort(pos));
                        DebugLog2.log(logLevel(1), "default tab size: %d\n", formatter.currentProps.paraProps.defaultTabStop);
                        pos += 2;
                        break;

                    case 16: // pfBaseline
                        DebugLog2.log(logLevel(1), "pfBaseline: 0x%x\n", mainStream.readUnsignedShort(pos));
                        pos += 2;
                        break;

                    case 17: // pfWrapFlags
                    case 18:
                    case 19:
                        // Bits 17 to 19 share one 16-bit word, consumed once; without an SrKinsoku
                        // block it is skipped, otherwise each paragraph gets its own
                        // LineBreakRules copy carrying these flags.
                        if (hasWrapInfo == false) {
                            int wrapFlags = mainStream.readUnsignedShort(pos);
                            if (kinsokuRules != null) {
                                kinsokuRules.ruleFlags = wrapFlags;
                                formatter.currentProps.paraProps.charRules = new LineBreakRules(kinsokuRules);
                                DebugLog2.log(logLevel(1), "East Asian line break flags: 0x%x\n", wrapFlags);
                            }
                            hasWrapInfo = true;
                            pos += 2;
                        }
                        break;

                    case 20: // pfTabStops
                        // A tab stop count is followed by position and type pairs of 16 bits each;
                        // the type is only logged, and the loop stops early at limit.
                        final int tabStops = mainStream.readUnsignedShort(pos);
                        formatter.currentProps.paraProps.tabCount = 0;

                        pos += 2;
                        DebugLog2.log(logLevel(1), "%d tab stops: ", tabStops);
                        for (int k = 0; ((k < tabStops) && (pos < limit)); k++) {
                            int tabStop = toTwips(mainStream.readUnsignedShort(pos));
                            DebugLog2.log(logLevel(1), "at %d: ", tabStop);
                            pos += 2;
                            int type = mainStream.readUnsignedShort(pos);
                            pos += 2;
                            switch (type) {
                                case 0:
                                    DebugLog2.logMessage(logLevel(1), "Left, ");
                                    break;
                                case 1:
                                    DebugLog2.logMessage(logLevel(1), "Center, ");
                                    break;
                                case 2:
                                    DebugLog2.logMessage(logLevel(1), "Right, ");
                                    break;
                                case 3:
                                    DebugLog2.logMessage(logLevel(1), "Decimal, ");
                                    break;
                                default:
                                    DebugLog2.log(logLevel(1), "ILLEGAL:0x%x, ", type);
                                    break;
                            }

                            formatter.currentProps.paraProps.tabPositions[formatter.currentProps.paraProps.tabCount] = tabStop;
                            formatter.currentProps.paraProps.tabCount++;
                        }
                        DebugLog2.logMessage(logLevel(1), "\n");
                        break;

                    case 21: // pfTextDirection
                        DebugLog2.logMessage(logLevel(1), "text direction: ");
                        switch (mainStream.readUnsignedShort(pos)) {
                            case 0: // Left to Right, Top to Bottom
                                DebugLog2.logMessage(logLevel(1), "Left to Right\n");
                                break;
                            case 1: // Right to Left, Top to Bottom
                                DebugLog2.logMessage(logLevel(1), "Right to Left\n");
                                break;
                            default: // Illegal value
                                DebugLog2.logMessage(logLevel(1), "ILLEGAL!\n");
                                break;
                        }
                        pos += 2;
                        break;
                    default:
                        DebugLog2.logMessage(logLevel(1), "PROBLEM WITH PFRunOrder[]!!!\n");
                        break;
                }
            }
        }

        /*
         * Handle the Prop9 extension types.
         */
        if ((hasBulletInfo == false) && hasProp9Styles) { // No PF type found.
            // Skip the typical data.
            if ((mainStream.getInt(numberingPointer)
                    + mainStream.getInt(numberingPointer + 4)
                    + mainStream.getInt(numberingPointer + 8)) != 0) {
                DebugLog2.logMessage(logLevel(1), "Unwanted PF / CF / SI extensions in Prop9 atom!\n");
            }
            numberingPointer += 12;
        }

        DebugLog2.setIndent(logLevel(1), indents);

        return pos;
    }

    /**
     * Returns a new Placeholder bound to this reader with only its type set.
     */
    private Placeholder createPlaceholder(int nType) {
        Placeholder pPH = new Placeholder(this);
        pPH.type = nType;
        return pPH;
    }

    /**
     * Reads one character-format (CF) run at pos and returns the position after it. A 32-bit mask
     * comes first; if any of its low 16 bits is set, a 16-bit style word follows, then the fields
     * whose bits are set, in CFRunOrder order. When pending holds the pieces of a split run, each
     * value is written into every piece; otherwise it goes into formatter.currentCharProps.
     */
    private int readCharacterRun(int pos, int length, Vector pending) {
        final int limit = pos + length;
        // Stored order of the field bits: typeface, old, ANSI and symbol typefaces, then size,
        // color and position.
        final int CFRunOrder[] = {
            16, 21, 22, 23, 17, 18, 19
        };

        final int indents = DebugLog2.indents[logLevel(1)];
        final int charProps = mainStream.getInt(pos);
        pos += 4;

        DebugLog2.log(logLevel(1), "Character Formatting run: flags=0x%x (usable: 0x%x)\n", charProps, 0x00FFFFFF & charProps);
        DebugLog2.setIndent(logLevel(1), indents + 2);

        // Nothing beyond the mask is read when the low 24 mask bits are all zero or the data is
        // already used up.
        if ((pos < limit)
                && ((0x00FFFFFF & charProps) != 0)) {
            if ((charProps & 0x0000FFFF) != 0) {
                final int styleBits = mainStream.readUnsignedShort(pos);
                pos += 2;
                DebugLog2.log(logLevel(1), "style flags: 0x%x (", styleBits);
                // Each of bold (bit 0), italic (1), underline (2), shadow (4) and emboss (9) is
                // set from the style word whatever mask bit caused it to be read, so a clear bit
                // also clears an inherited style.
                if (isBitSet(styleBits, 0)) {
                    if ((pending != null) && !pending.isEmpty()) {
                        for (int j = 0; j < pending.size(); j++) {
                            ((ContextSnapshot) pending.elementAt(j)).csType.bold = true;
                        }
                    } else {
                        // char is bold
                        formatter.currentCharProps.csType.bold = true;
                    }
                } else {
                    if ((pending != null) && !pending.isEmpty()) {
                        for (int j = 0; j < pending.size(); j++) {
                            ((ContextSnapshot) pending.elementAt(j)).csType.bold = false;
                        }
                    } else {
                        formatter.currentCharProps.csType.bold = false;
                    }
                }
                DebugLog2.log(logLevel(1), "bold=%d,", isBitSet(styleBits, 0) ? 1 : 0);

                if (isBitSet(styleBits, 1)) {
                    if ((pending != null) && !pending.isEmpty()) {
                        for (int j = 0; j < pending.size(); j++) {
                            ((ContextSnapshot) pending.elementAt(j)).csType.italic = true;
                        }
                    } else {
                        // char is italic
                        formatter.currentCharProps.csType.italic = true;
                    }
                } else {
                    if ((pending != null) && !pending.isEmpty()) {
                        for (int j = 0; j < pending.size(); j++) {
                            ((ContextSnapshot) pending.elementAt(j)).csType.italic = false;
                        }
                    } else {
                        formatter.currentCharProps.csType.italic = false;
                    }
                }
                DebugLog2.log(logLevel(1), "italic=%d,", isBitSet(styleBits, 1) ? 1 : 0);

                // char is underlined
                final int underline = isBitSet(styleBits, 2) ? 1 : 0;
                if ((pending != null) && !pending.isEmpty()) {
                    for (int j = 0; j < pending.size(); j++) {
                        ((ContextSnapshot) pending.elementAt(j)).csType.underlineStyle = underline;
                    }
                } else {
                    formatter.currentCharProps.csType.underlineStyle = underline;
                }
                DebugLog2.log(logLevel(1), "underlined=%d,", underline == 1 ? 1 : 0);

                if (isBitSet(styleBits, 4)) {
                    if ((pending != null) && !pending.isEmpty()) {
                        for (int j = 0; j < pending.size(); j++) {
                            ((ContextSnapshot) pending.elementAt(j)).csType.shadow = true;
                        }
                    } else {
                        // char is shadowed
                        formatter.currentCharProps.csType.shadow = true;
                    }
                } else {
                    if ((pending != null) && !pending.isEmpty()) {
                        for (int j = 0; j < pending.size(); j++) {
                            ((ContextSnapshot) pending.elementAt(j)).csType.shadow = false;
                        }
                    } else {
                        formatter.currentCharProps.csType.shadow = false;
                    }
                }
                DebugLog2.log(logLevel(1), "shadowed=%d,", isBitSet(styleBits, 4) ? 1 : 0);

                if (isBitSet(styleBits, 9)) {
                    if ((pending != null) && !pending.isEmpty()) {
                        for (int j = 0; j < pending.size(); j++) {
                            ((ContextSnapshot) pending.elementAt(j)).csType.emboss = true;
                        }
                    } else {
                        // char is embossed
                        formatter.currentCharProps.csType.emboss = true;
                    }
                } else {
                    if ((pending != null) && !pending.isEmpty()) {
                        for (int j = 0; j < pending.size(); j++) {
                            ((ContextSnapshot) pending.elementAt(j)).csType.emboss = false;
                        }
                    } else {
                        formatter.currentCharProps.csType.emboss = false;
                    }
                }
                DebugLog2.log(logLevel(1), "embossed=%d,", isBitSet(styleBits, 9) ? 1 : 0);

                // Flip back to normal type.
                if ((styleBits & 0x3C00) != 0) {
                    if ((pending != null) && !pending.isEmpty()) {
                        for (int j = 0; j < pending.size(); j++) {
                            ((ContextSnapshot) pending.elementAt(j)).csType.bold = false;
                            ((ContextSnapshot) pending.elementAt(j)).csType.italic = false;
                            ((ContextSnapshot) pending.elementAt(j)).csType.underlineStyle = 0;
                            ((ContextSnapshot) pending.elementAt(j)).csType.shadow = false;
                            ((ContextSnapshot) pending.elementAt(j)).csType.emboss = false;
                        }
                    }
                    DebugLog2.logMessage(logLevel(1), "reset to normal.");
                }

                DebugLog2.logMessage(logLevel(1), ")\n");
            }

            for (int i = 0; ((i < CFRunOrder.length) && (pos < limit)); i++) {
                if (isBitSet(charProps, CFRunOrder[i])) {
                    int size;
                    switch (CFRunOrder[i]) {
                        case 16: // typeface
                            int nFontIndex = mainStream.readUnsignedShort(pos);
                            pos += 2;
                            DebugLog2.log(logLevel(1), "typeface: 0x%x ", nFontIndex);

                            // Indexes the font list built from FontEntityAtoms; an index outside
                            // it is only logged.
                            if ((nFontIndex >= 0) && (nFontIndex < formatter.fontNames.size())) {
                                String pFont = formatter.fontNames.elementAt(nFontIndex);
                                if ((pending != null) && !pending.isEmpty()) {
                                    for (int j = 0; j < pending.size(); j++) {
                                        ((ContextSnapshot) pending.elementAt(j)).csType.name = pFont;
                                    }
                                } else {
                                    formatter.currentCharProps.csType.name = pFont;
                                }
                                DebugLog2.log(logLevel(1), "= %s\n", pFont);
                            } else {
                                DebugLog2.logMessage(logLevel(1), "- WRONG INDEX VALUE!\n");
                            }
                            break;

                        // Point size; rawSize holds twice the value, so 24 points becomes 48.
                        case 17: // size
                            size = mainStream.readUnsignedShort(pos);
                            pos += 2;
                            DebugLog2.log(logLevel(1), "size: %d pts\n", size);

                            if ((pending != null) && !pending.isEmpty()) {
                                for (int j = 0; j < pending.size(); j++) {
                                    ((ContextSnapshot) pending.elementAt(j)).csType.rawSize = size * 2;
                                }
                            } else {
                                formatter.currentCharProps.csType.rawSize = size * 2;
                            }
                            break;

                        case 18: // Color.
                            DebugLog2.logMessage(logLevel(1), "color: ");
                            // The fourth byte selects the kind of color: 0xFF leaves it unset,
                            // 0xFE means the first three bytes are red, green and blue, packed as
                            // 0xBBGGRR, and any other value is a scheme index.
                            int nCol = (mainStream.readByte(pos + 3) & 0xFF);
                            switch (nCol) {
                                case 0xFF:
                                    DebugLog2.logMessage(logLevel(1), "undefined\n");
                                    break;

                                case 0xFE:
                                    int red = (mainStream.readByte(pos) & 0xFF);
                                    int green = (mainStream.readByte(pos + 1) & 0xFF) << 8;
                                    int blue = (mainStream.readByte(pos + 2) & 0xFF) << 16;
                                    int color = red + green + blue;
                                    DebugLog2.log(logLevel(1), "%06x (BBGGRR)\n", color);
                                    if ((pending != null) && !pending.isEmpty()) {
                                        for (int j = 0; j < pending.size(); j++) {
                                            TextStyle2 fontRun = ((ContextSnapshot) pending.elementAt(j)).csType;
                                            ((ContextSnapshot) pending.elementAt(j)).csType.color = color;
                                            fontRun.linkColor = color;
                                        }
                                    } else {
                                        TextStyle2 fontRun = formatter.currentCharProps.csType;
                                        formatter.currentCharProps.csType.color = color;
                                        fontRun.linkColor = color;
                                    }
                                    break;

                                default:
                                    // A scheme index within levelCounters is tagged by adding
                                    // 0x08000000, so index 3 is stored as 0x08000003; larger
                                    // indexes are only logged. All four bytes are consumed in
                                    // every case.
                                    if (nCol < formatter.levelCounters.length) {
                                        nCol += 0x08000000;

                                        DebugLog2.log(logLevel(1), "0x%X\n", nCol);
                                        if ((pending != null) && !pending.isEmpty()) {
                                            for (int j = 0; j < pending.size(); j++) {
                                                TextStyle2 fontRun = ((ContextSnapshot) pending.elementAt(j)).csType;
                                                ((ContextSnapshot) pending.elementAt(j)).csType.color = nCol;
                                                fontRun.linkColor = nCol;
                                            }
                                        } else {
                                            TextStyle2 fontRun = formatter.currentCharProps.csType;
                                            formatter.currentCharProps.csType.color = nCol;
                                            fontRun.linkColor = nCol;
                                        }
                                    } else {
                                        DebugLog2.log(logLevel(1), "0x%x - ILLEGAL INDEX!!!\n", nCol);
                                    }
                                    break;
                            }
                            pos += 4;
                            break;

                        case 19: // position.
                            DebugLog2.logMessage(logLevel(1), "position: ");
                            size = toShort(mainStream.readUnsignedShort(pos));
                            pos += 2;

                            // Zero means the baseline; a positive value is a superscript and a
                            // negative one a subscript, both scaled to 0.7. The percentage is kept
                            // as a ratio, so 33 gives an underline offset ratio of 0.33 and -25 a
                            // strike offset ratio of 0.25.
                            if (size == 0) {
                                DebugLog2.logMessage(logLevel(1), "on baseline\n");
                                if ((pending != null) && !pending.isEmpty()) {
                                    for (int j = 0; j < pending.size(); j++) {
                                        ((ContextSnapshot) pending.elementAt(j)).csType.scriptPosition = 0;
                                        ((ContextSnapshot) pending.elementAt(j)).csType.scaleFactor = 1.0;
                                    }
                                } else {
                                    formatter.currentCharProps.csType.scriptPosition = 0;
                                    formatter.currentCharProps.csType.scaleFactor = 1.0;
                                }
                            } else {
                                if (size > 0) {
                                    DebugLog2.log(logLevel(1), "superscripted by %d%%\n", size);
                                    if ((pending != null) && !pending.isEmpty()) {
                                        for (int j = 0; j < pending.size(); j++) {
                                            ((ContextSnapshot) pending.elementAt(j)).csType.scriptPosition = 1;
                                            TextStyle2 fontRun = ((ContextSnapshot) pending.elementAt(j)).csType;
                                            ((ContextSnapshot) pending.elementAt(j)).csType.boldScale = 0.7;
                                            fontRun.scaleFactor = 0.7;
                                            ((ContextSnapshot) pending.elementAt(j)).csType.underlineOffsetRatio = size / 100.0f;
                                        }
                                    } else {
                                        formatter.currentCharProps.csType.scriptPosition = 1;
                                        TextStyle2 fontRun = formatter.currentCharProps.csType;
                                        formatter.currentCharProps.csType.boldScale = 0.7;
                                        fontRun.scaleFactor = 0.7;
                                        formatter.currentCharProps.csType.underlineOffsetRatio = size / 100.0f;
                                    }
                                } else {
                                    DebugLog2.log(logLevel(1), "subscripted by %d%%\n", size);
                                    if ((pending != null) && !pending.isEmpty()) {
                                        for (int j = 0; j < pending.size(); j++) {
                                            ((ContextSnapshot) pending.elementAt(j)).csType.scriptPosition = 2;
                                            TextStyle2 fontRun = ((ContextSnapshot) pending.elementAt(j)).csType;
                                            ((ContextSnapshot) pending.elementAt(j)).csType.boldScale = 0.7;
                                            fontRun.scaleFactor = 0.7;
                                            ((ContextSnapshot) pending.elementAt(j)).csType.strikeOffsetRatio = -size / 100.0f;
                                        }
                                    } else {
                                        formatter.currentCharProps.csType.scriptPosition = 2;
                                        TextStyle2 fontRun = formatter.currentCharProps.csType;
                                        formatter.currentCharProps.csType.boldScale = 0.7;
                                        fontRun.scaleFactor = 0.7;
                                        formatter.currentCharProps.csType.strikeOffsetRatio = -size / 100.0f;
                                    }
                                }
                            }
                            break;

                        case 21: // oldTypeface
                            final int face = mainStream.readUnsignedShort(pos);
                            DebugLog2.log(logLevel(1), "OldTypeface: 0x%x ", face);
                            if ((face >= 0) && (face < formatter.fontNames.size())) {
                                // Spaces in the font name are replaced by hyphens before it is
                                // stored.
                                String pFont = formatter.fontNames.elementAt(face).replace(' ', '-');
                                DebugLog2.log(logLevel(1), "= %s\n", pFont);
                                if ((pending != null) && !pending.isEmpty()) {
                                    for (int j = 0; j < pending.size(); j++) {
                                        ((ContextSnapshot) pending.elementAt(j)).csType.name = pFont;
                                    }
                                } else {
                                    formatter.currentCharProps.csType.name = pFont;
                                }
                            } else {
                                DebugLog2.logMessage(logLevel(1), "- WRONG INDEX VALUE!\n");
                            }
                            pos += 2;
                            break;

                        case 22: // ansiTypeface.
                            // The ANSI typeface is logged and skipped.
                            DebugLog2.log(logLevel(1), "ANSITypeface: 0x%x\n", mainStream.readUnsignedShort(pos));
                            pos += 2;
                            break;

                        case 23: // symbolTypeface.
                            final int symbolFace = mainStream.readUnsignedShort(pos);
                            DebugLog2.log(logLevel(1), "SymbolTypeface: 0x%x ", symbolFace);
                            if ((symbolFace >= 0) && (symbolFace < formatter.fontNames.size())) {
                                String pSymbolFont = formatter.fontNames.elementAt(symbolFace).replace(' ', '-');
                                DebugLog2.log(logLevel(1), "= %s\n", pSymbolFont);
                                if ((pending != null) && !pending.isEmpty()) {
                                    for (int j = 0; j < pending.size(); j++) {
                                        ((ContextSnapshot) pending.elementAt(j)).csType.symbolFontName = pSymbolFont;
                                    }
                                } else {
                                    formatter.currentCharProps.csType.symbolFontName = pSymbolFont;
                                }
                            } else {
                                DebugLog2.logMessage(logLevel(1), "- WRONG INDEX VALUE!\n");
                            }
                            pos += 2;
                            break;

                        default:
                            DebugLog2.logMessage(logLevel(1), "PROBLEM WITH CFRunOrder[]!!!\n");
                            break;
                    }
                }
            }
        } else {
            DebugLog2.logMessage(logLevel(1), "no more data in CF run\n");
        }

        DebugLog2.setIndent(logLevel(1), indents);

        return pos;
    }

    /**
     * Formats the current time for a date/time format code from 0 to 12; other codes use the %tD
     * pattern. The month is taken from Calendar.MONTH, which starts at 0, so 1 is added for the
     * numeric forms.
     */
    private String formatDateTime(int type) {
        String s = new String();
        Formatter fmtr = new Formatter();
        Calendar cal = Calendar.getInstance();
        int m = cal.get(Calendar.MONTH) + 1;
        switch (type) {
            case 0:
                s = fmtr.format("%d/%te/%tY", new Integer(m), cal, cal).toString();
                break;
            case 1:
                s = fmtr.format("%tA, %tB %td, %tY", cal, cal, cal, cal).toString();
                break;
            case 2:
                s = fmtr.format("%te %tB %tY", cal, cal, cal).toString();
                break;
            case 3:
                s = fmtr.format("%tB %te, %tY", cal, cal, cal).toString();
                break;
            case 4:
                s = fmtr.format("%te-%tb-%ty", cal, cal, cal).toString();
                break;
            case 5:
                s = fmtr.format("%tB %ty", cal, cal).toString();
                break;
            case 6:
                s = fmtr.format("%tb-%ty", cal, cal).toString();
                break;
            case 7:
                s = fmtr.format("%d/%te/%tY %tl:%tM %Tp", new Integer(m), cal, cal, cal, cal, cal).toString();
                break;
            case 8:
                s = fmtr.format("%d/%te/%tY %tl:%tM:%tS %Tp", new Integer(m), cal, cal, cal, cal, cal, cal).toString();
                break;
            case 9:
                s = fmtr.format("%tk:%tM", cal, cal).toString();
                break;
            case 10:
                s = fmtr.format("%tk:%tM:%tS", cal, cal, cal).toString();
                break;
            case 11:
                s = fmtr.format("%tl:%tM %Tp", cal, cal, cal).toString();
                break;
            case 12:
                s = fmtr.format("%tl:%tM:%tS %Tp", cal, cal, cal, cal).toString();
                break;
            default:
                s = fmtr.format("%tD", cal).toString();
                break;

        }
        return s;
    }

    /**
     * Builds a new Ruler from a TextRulerAtom or DefaultRulerAtom. Each value is read only if its
     * flag bit is set and otherwise copied from formatter.currentStyle, in this order: number of
     * levels (0x2), auto-tab (0x1), tab stops (0x4), then LMn from 0x8 to 0x80 into offsetsX[n]
     * and indentn from 0x100 to 0x1000 into offsetsY[n], alternating LM0, indent0, LM1 and so on.
     * Example: flags 0x0009 read only auto-tab and LM0.
     */
    private Ruler readRuler(BinaryReader2 pStream, int pos, int limit) {
        final Ruler lastStyle = new Ruler();
        final int rulerFlags = pStream.getInt(pos);
        pos += 4;
        if ((rulerFlags & 0x0002) != 0) {// Has numLevels
            lastStyle.startRow = pStream.readUnsignedShort(pos);
            DebugLog2.log(logLevel(1), " ruler numLevels = %d\n", lastStyle.startRow);
            pos += 2;
        } else {
            lastStyle.startRow = formatter.currentStyle.startRow;
            DebugLog2.log(logLevel(1), " default ruler numLevels = %d\n", lastStyle.startRow);
        }
        if ((rulerFlags & 0x0001) != 0) {// Has autotab 
            lastStyle.startCol = toTwips(pStream.readUnsignedShort(pos));
            DebugLog2.log(logLevel(1), " ruler autoTab = %d\n", lastStyle.startCol);
            pos += 2;
        } else {
            lastStyle.startCol = formatter.currentStyle.startCol;
            DebugLog2.log(logLevel(1), " default ruler autoTab = %d\n", lastStyle.startCol);
        }

        if ((rulerFlags & 0x0004) != 0) {// Has tab stops
            final int tabStops = mainStream.readUnsignedShort(pos);
            lastStyle.values = new int[tabStops];
            lastStyle.count = 0;
            pos += 2;
            DebugLog2.log(logLevel(1), " %d ruler tab stops: ", tabStops);
            // limit is the end given to the calling dumpRecords2, not the end of this atom; it
            // only bounds the tab stop loop.
            for (int k = 0; ((k < tabStops) && (pos < limit)); k++) {
                int tabStop = toTwips(mainStream.readUnsignedShort(pos));
                DebugLog2.log(logLevel(1), "at %d: ", tabStop);
                pos += 2;
                int type = mainStream.readUnsignedShort(pos);
                pos += 2;
                switch (type) {
                    case 0:
                        DebugLog2.logMessage(logLevel(1), "Left, ");
                        break;
                    case 1:
                        DebugLog2.logMessage(logLevel(1), "Center, ");
                        break;
                    case 2:
                        DebugLog2.logMessage(logLevel(1), "Right, ");
                        break;
                    case 3:
                        DebugLog2.logMessage(logLevel(1), "Decimal, ");
                        break;
                    default:
                        DebugLog2.log(logLevel(1), "ILLEGAL:0x%x, ", type);
                        break;
                }
                lastStyle.values[lastStyle.count] = tabStop;
                lastStyle.count += 1;
            }
            DebugLog2.logMessage(logLevel(1), "\n");
        } else {
            // Without tab stops in the record, the default stops are copied into a new array so
            // the two rulers share no storage.
            lastStyle.count = formatter.currentStyle.count;
            if (lastStyle.count > 0) {
                lastStyle.values = new int[lastStyle.count];
                DebugLog2.log(logLevel(1), " %d default ruler tab stops: ", lastStyle.count);
                for (int k = 0; k < lastStyle.count; k++) {
                    lastStyle.values[k] = formatter.currentStyle.values[k];
                    DebugLog2.log(logLevel(1), "%d, ", lastStyle.values[k]);
                }
                DebugLog2.logMessage(logLevel(1), "\n");
            }
        }
        if ((rulerFlags & 0x0008) != 0) {// Has LM0
            lastStyle.offsetsX[0] = toTwips(pStream.readUnsignedShort(pos));
            DebugLog2.log(logLevel(1), " ruler LM0 = %d\n", lastStyle.offsetsX[0]);
            pos += 2;
        } else {
            lastStyle.offsetsX[0] = formatter.currentStyle.offsetsX[0];
            DebugLog2.log(logLevel(1), " default ruler LM0 = %d\n", lastStyle.offsetsX[0]);
        }

        if ((rulerFlags & 0x0100) != 0) {// Has indent0 
            lastStyle.offsetsY[0] = toTwips(pStream.readUnsignedShort(pos));
            DebugLog2.log(logLevel(1), " ruler indent0 = %d\n", lastStyle.offsetsY[0]);
            pos += 2;
        } else {
            lastStyle.offsetsY[0] = formatter.currentStyle.offsetsY[0];
            DebugLog2.log(logLevel(1), " default ruler indent0 = %d\n", lastStyle.offsetsY[0]);
        }

        if ((rulerFlags & 0x0010) != 0) {// Has LM1 
            lastStyle.offsetsX[1] = toTwips(pStream.readUnsignedShort(pos));
            DebugLog2.log(logLevel(1), " ruler LM1 = %d\n", lastStyle.offsetsX[1]);
            pos += 2;
        } else {
            lastStyle.offsetsX[1] = formatter.currentStyle.offsetsX[1];
            DebugLog2.log(logLevel(1), " default ruler LM1 = %d\n", lastStyle.offsetsX[1]);
        }

        if ((rulerFlags & 0x0200) != 0) {// Has indent1 
            lastStyle.offsetsY[1] = toTwips(pStream.readUnsignedShort(pos));
            DebugLog2.log(logLevel(1), " ruler indent1 = %d\n", lastStyle.offsetsY[1]);
            pos += 2;
        } else {
            lastStyle.offsetsY[1] = formatter.currentStyle.offsetsY[1];
            DebugLog2.log(logLevel(1), " default ruler indent1 = %d\n", lastStyle.offsetsY[1]);
        }

        if ((rulerFlags & 0x0020) != 0) {// Has LM2 
            lastStyle.offsetsX[2] = toTwips(pStream.readUnsignedShort(pos));
            DebugLog2.log(logLevel(1), " ruler LM2 = %d\n", lastStyle.offsetsX[2]);
            pos += 2;
        } else {
            lastStyle.offsetsX[2] = formatter.currentStyle.offsetsX[2];
            DebugLog2.log(logLevel(1), " default ruler LM2 = %d\n", lastStyle.offsetsX[2]);
        }

        if ((rulerFlags & 0x0400) != 0) {// Has indent2 
            lastStyle.offsetsY[2] = toTwips(pStream.readUnsignedShort(pos));
            DebugLog2.log(logLevel(1), " ruler indent2 = %d\n", lastStyle.offsetsY[2]);
            pos += 2;
        } else {
            lastStyle.offsetsY[2] = formatter.currentStyle.offsetsY[2];
            DebugLog2.log(logLevel(1), " default ruler indent2 = %d\n", lastStyle.offsetsY[2]);
        }

        if ((rulerFlags & 0x0040) != 0) {// Has LM3
            lastStyle.offsetsX[3] = toTwips(pStream.readUnsignedShort(pos));
            DebugLog2.log(logLevel(1), " ruler LM3 = %d\n", lastStyle.offsetsX[3]);
            pos += 2;
        } else {
            lastStyle.offsetsX[3] = formatter.currentStyle.offsetsX[3];
            DebugLog2.log(logLevel(1), " default ruler LM3 = %d\n", lastStyle.offsetsX[3]);
        }

        if ((rulerFlags & 0x0800) != 0) {// Has indent3 
            lastStyle.offsetsY[3] = toTwips(pStream.readUnsignedShort(pos));
            DebugLog2.log(logLevel(1), " ruler indent3 = %d\n", lastStyle.offsetsY[3]);
            pos += 2;
        } else {
            lastStyle.offsetsY[3] = formatter.currentStyle.offsetsY[3];
            DebugLog2.log(logLevel(1), " default ruler indent3 = %d\n", lastStyle.offsetsY[3]);
        }

        if ((rulerFlags & 0x0080) != 0) {// Has LM4 
            lastStyle.offsetsX[4] = toTwips(pStream.readUnsignedShort(pos));
            DebugLog2.log(logLevel(1), " ruler LM4 = %d\n", lastStyle.offsetsX[4]);
            pos += 2;
        } else {
            lastStyle.offsetsX[4] = formatter.currentStyle.offsetsX[4];
            DebugLog2.log(logLevel(1), " default ruler LM4 = %d\n", lastStyle.offsetsX[4]);
        }

        if ((rulerFlags & 0x1000) != 0) {// Has indent4 
            lastStyle.offsetsY[4] = toTwips(pStream.readUnsignedShort(pos));
            DebugLog2.log(logLevel(1), " ruler indent4 = %d\n", lastStyle.offsetsY[4]);
            pos += 2;
        } else {
            lastStyle.offsetsY[4] = formatter.currentStyle.offsetsY[4];
            DebugLog2.log(logLevel(1), " default ruler indent4 = %d\n", lastStyle.offsetsY[4]);
        }

        return lastStyle;
    }

    /**
     * Emits the current shape as a separate text box when it has text and its italic flag is set:
     * a copy of its style with fill turned off and line turned on is added to the drawing group,
     * its text is flushed into that box, and a page break follows. Clearing the text afterwards
     * keeps it from being emitted twice when this runs again.
     */
    private void flushPendingText() throws ParseException2 {
        if ((currentShape != null) && (currentShape.text != null) && currentShape.italic) {
            final int indent = DebugLog2.indents[2];

            DebugLog2.logMessage(logLevel(1), "Printing to an emitted shape ");
            if (currentShape.styleId >= 0) {
                // styleId is set by OutlineTextRefAtom to the placeholder index; a negative value
                // means the shape has no indexed placeholder.
                DebugLog2.log(logLevel(1), "placeholders[%d].type=%d ", currentShape.styleId, placeholders[currentShape.styleId].type);
            }
            if (currentShape.altStyle != null) {
                DebugLog2.logMessage(logLevel(1), "with master ");
            }

            DebugLog2.log(logLevel(1), "LTBR=%d,%d,%d,%d\n",
                    currentShape.style.getLeft(0),
                    currentShape.style.getTop(0),
                    currentShape.style.getRight(0),
                    currentShape.style.getBottom(0));

            DrawingShape pPPTTextFmt = new DrawingShape();
            pPPTTextFmt = currentShape.style.copyShape();

            pPPTTextFmt.colorScheme = drawCallback;
            pPPTTextFmt.fillStyle.setFillEnabled(false);
            pPPTTextFmt.lineStyle.enabled = true;
            pPPTTextFmt.fillStyle.setFillEnabled(false);

            LayoutHandler drawingItem = new LayoutHandler(pPPTTextFmt);

            DebugLog2.log(logLevel(1), ">Drawing Item [PPT text] to flush into type=%d\n", currentShape.style.type);
            drawingGroup.addShape(drawingItem);
            DebugLog2.setIndent(logLevel(1), indent + 4);
            flushText(currentShape);// draw pending text
            drawingGroup.addPageBreak();
            DebugLog2.setIndent(logLevel(1), indent);
            currentShape.text = null;
        }
    }

    /**
     * Names a few container types for the "$$ dumping records" trace; other types log as
     * "UNKNOWN".
     */
    private String getTypeName(int recType) {
        String typeName;
        switch (recType) {
            case 1000:
                typeName = "Document";
                break;
            case 1006:
                typeName = "Slide";
                break;
            case 1010:
                typeName = "Environment";
                break;
            case 1011:
                typeName = "SlidePersistAtom";
                break;
            case 1016:
                typeName = "List";
                break;
            case 1035:
                typeName = "PPDrawingGroup";
                break;
            case 1036:
                typeName = "PPDrawing";
                break;
            case 2000:
                typeName = "MainMaster";
                break;
            case 2005:
                typeName = "FontCollection";
                break;
            case 4057:
                typeName = "HeadersAndFooters";
                break;
            case 4080:
                typeName = "SlideListWithText";
                break;
            case 5000:
                typeName = "ProgTags";
                break;
            case 5001:
                typeName = "5001???";
                break;
            case 5002:
                typeName = "ProgBinaryTag";
                break;
            case 5003:
                typeName = "BinaryTag";
                break;
            default:
                typeName = "UNKNOWN";
                break;
        }
        return typeName;
    }

    /**
     * Headers and footers are written while the section is still open, and only then is it ended.
     */
    private void commitPage() throws ParseException2 {
        formatter.writeHeaderFooter(this);
        formatter.endSection();
    }

    /**
     * Splits the StyleTextPropAtom of the current text into paragraph runs
     * (formatter.pendingProps) and character runs (formatter.pendingCharProps) covering the text
     * length + 1. PF runs are read first until they cover that length or the data ends, and an
     * uncovered tail gets a run from the master level. Then each CF run is cut at paragraph
     * boundaries into pieces, each starting from the master character style of its paragraph's
     * indent level, and readCharacterRun writes the run's values into every piece. Throws if a run
     * has length 0 or less, overshoots the text, or leaves bytes unread.
     */
    private void readStyleTextProp(int pos, int length) throws ParseException2 {
        final int limit = pos + length;

        Vector previousCharRuns = new Vector(0);// pieces of the current CF run, split at paragraph run boundaries

        int textLength;
        if (currentShape.text != null) {
            textLength = currentShape.text.length();
        } else {
            textLength = 0;
        }
        formatter.pendingProps.clear();
        formatter.pendingCharProps.clear();
        // The extra character covers the end of the last paragraph, so a 5-character text needs
        // runs covering 6.
        final int totalLength = textLength + 1;
        int paraRunPos = 0;
        while (paraRunPos <= totalLength) {
            if (paraRunPos != totalLength) {
                if (pos > limit) {
                    throw new ParseException2("convertStyleTextProp: PF run data overflow");
                }
                if (pos != limit) {
                    // Get the PF run.
                    final int nLen = mainStream.getInt(pos);
                    pos += 4;
                    DebugLog2.log(logLevel(1), "PF run length=%d\n", nLen);
                    if (nLen <= 0) // Negative runs not allowed.
                    {
                        throw new ParseException2("convertStyleTextProp: PF run data negative size");
                    }

                    // The previous run's indent level is carried into the new props so
                    // readParagraphRun can fall back to it when the stored level is out of range.
                    final int indentLevel = formatter.currentProps.indentLevel;
                    formatter.currentProps = new SlideParagraphProps();
                    formatter.currentProps.indentLevel = indentLevel;
                    // Paragraph props start as a copy of the master's props for this indent level,
                    // so fields absent from the run inherit them.
                    formatter.currentProps.paraProps = formatter.listLevels[formatter.masterIndex].slots[formatter.currentProps.indentLevel].paraProps.copy();
                    pos = readParagraphRun(pos, limit - pos, false, formatter.masterIndex, 0);
                    formatter.currentProps.runLength = nLen;
                    formatter.pendingProps.addElement(formatter.currentProps);
                    // A PF run that passes totalLength leaves the loop and ends in the "PF run
                    // length overflow" exception.
                    paraRunPos += nLen;
                    continue;
                }
            }

            // Handle missing paragraph runs.
            if (paraRunPos < totalLength) {
                DebugLog2.logMessage(logLevel(1), "PF runs don't cover whole text - adding a master\n");
                final int indentLevel = formatter.currentProps.indentLevel;
                formatter.currentProps = new SlideParagraphProps();
                formatter.currentProps.runLength = totalLength - paraRunPos;
                formatter.currentProps.indentLevel = indentLevel;
                formatter.currentProps.paraProps = formatter.listLevels[formatter.masterIndex].slots[formatter.currentProps.indentLevel].paraProps.copy();
                formatter.pendingProps.addElement(formatter.currentProps);
            }

            // CF pieces start at the first paragraph run; pendingOffset indexes the paragraph a
            // piece belongs to and paraOffset the characters of it already covered.
            formatter.currentProps = formatter.pendingProps.firstElement();
            formatter.pendingOffset = 0;
            int paraOffset = 0;
            int charRunPos = 0;
            while (charRunPos <= totalLength) {
                if (charRunPos != totalLength) {
                    if (pos > limit) {
                        throw new ParseException2("convertStyleTextProp: CF run data overflow");
                    }
                    if (pos != limit) {
                        // Get the CF run.
                        int currentCharRunLength = mainStream.getInt(pos);
                        pos += 4;
                        DebugLog2.log(logLevel(1), "CF length=%d\n", currentCharRunLength);
                        if (currentCharRunLength <= 0) { // Negative runs not allowed.
                            throw new ParseException2("convertStyleTextProp: CF run data negative size");
                        }
                        previousCharRuns.clear();

                        do {
                            formatter.currentCharProps = new ContextSnapshot();
                            formatter.currentCharProps.csType = formatter.masterStyles[formatter.masterIndex].slots[formatter.currentProps.indentLevel].copy();

                            // Example for "Hi\rYo" (total 6) with PF runs of 3 and 3: a CF run of
                            // 4 gives a piece of 3 closing the first paragraph and a piece of 1 in
                            // the second; a following CF run of 2 is one piece that ends the text.
                            if (currentCharRunLength <= formatter.currentProps.runLength - paraOffset) {
                                // it can be applied to the whole run
                                formatter.currentCharProps.level = currentCharRunLength;
                                previousCharRuns.addElement(formatter.currentCharProps);
                                paraOffset += currentCharRunLength;
                                charRunPos += currentCharRunLength;

                                if (paraOffset >= formatter.currentProps.runLength) {
                                    formatter.pendingOffset++;
                                    if (formatter.pendingOffset < formatter.pendingProps.size()) {
                                        // Later paragraphs are copied, so the indent level used
                                        // for master styles matches the paragraph each piece falls
                                        // in.
                                        formatter.currentProps = formatter.pendingProps.elementAt(formatter.pendingOffset).copy();
                                        paraOffset = 0;
                                    }
                                }
                                currentCharRunLength = 0;
                            } else {
                                // It can only be applied to a part of the whole run. So divide the run.
                                formatter.currentCharProps.level = formatter.currentProps.runLength - paraOffset;
                                previousCharRuns.addElement(formatter.currentCharProps);

                                charRunPos += formatter.currentCharProps.level;
                                currentCharRunLength -= formatter.currentCharProps.level;

                                formatter.pendingOffset++;
                                if (formatter.pendingOffset < formatter.pendingProps.size()) {
                                    formatter.currentProps = formatter.pendingProps.elementAt(formatter.pendingOffset).copy();
                                    paraOffset = 0;
                                }
                            }
                        } while (currentCharRunLength > 0);

                        // Both the run data and the split pieces must exist before the values are
                        // read, so every piece of this CF run gets the same values.
                        pos = readCharacterRun(pos, limit - pos, previousCharRuns);
                        formatter.pendingCharProps.addAll(previousCharRuns);
                        continue;
                    }
                }

                // An uncovered tail of characters gets one more run with the master character
                // style.
                if (charRunPos < totalLength) {
                    formatter.currentCharProps.level = totalLength - charRunPos;
                    DebugLog2.log(logLevel(1), "CF runs don't cover whole text - adding %d chars from master\n", formatter.currentCharProps.level);
                    formatter.currentCharProps.csType = formatter.masterStyles[formatter.masterIndex].slots[formatter.currentProps.indentLevel].copy();
                    ContextSnapshot newCharProps = formatter.currentCharProps.copy();
                    formatter.pendingCharProps.addElement(newCharProps);
                }

                /*
                 * Move onto the next offset for numbering data.
                 */
                if ((numberingReadIndex > 0) && (numberingPointer >= numberingEnds[numberingReadIndex - 1])) {
                    numberingPointer = 0;
                }

                /*
                 * Make sure there are no remaining records.
                 */
                if (pos != limit) {
                    throw new ParseException2("convertStyleTextProp: data mismatch");
                }
                return;
            }
            throw new ParseException2("convertStyleTextProp: CF run length overflow");
        }
        throw new ParseException2("convertStyleTextProp: PF run length overflow");
    }

    /**
     * Walks a MasterTextPropAtom for the trace only: each entry is a 32-bit character count and a
     * 16-bit indent level, read until the counts cover the current text or the data ends. Nothing
     * is stored, and since the count starts at 0, fewer than 6 bytes means no entry is read.
     */
    private void readMasterTextProp(int pos, int length) {
        final int limit = pos + length;
        int cchRemaining = 0;
        final int textLength = currentShape.text != null ? currentShape.text.length() : 0;
        if (cchRemaining + length >= 6) {
            do {
                // Copy the PF run.
                final int len = mainStream.getInt(pos);
                pos += 4;
                DebugLog2.log(logLevel(1), "(PF length=%d)\n", len);
                cchRemaining += len;

                final int indentLevel = mainStream.readUnsignedShort(pos);
                pos += 2;
                // Master Text Properties do not have flags!

                DebugLog2.log(logLevel(1), "Paragraph Formatting run: indentlevel=%d (and no flags for this atom).\n", indentLevel);
            } while ((cchRemaining < textLength) && (pos < limit));
        } else {
            DebugLog2.logMessage(logLevel(1), "NOT ENOUGH DATA FOR PF FORMATTING!!!\n");
        }
    }

    /**
     * Tests bit bitNo of value; for example value 5 has bits 0 and 2 set.
     */
    private boolean isBitSet(final int value, final int bitNo) {
        return (value & (1 << bitNo)) != 0;
    }

    private void emitText(String text) throws ParseException2 {
        formatter.writeText(text);
    }

    /**
     * Appends a master slot with no links (startIndex and endIndex -1, hasTag false); a title
     * master's SlideAtom adds the links later. Beyond 200 slots the master is silently not
     * recorded.
     */
    private void addMasterSlot(int masterID, int offset, int flags) {
        if (masterSlotCount >= masterSlots.length) {
            return;
        }
        masterSlots[masterSlotCount] = new Header(this);
        masterSlots[masterSlotCount].id = masterID;
        masterSlots[masterSlotCount].offset = offset;
        masterSlots[masterSlotCount].flags = flags;
        masterSlots[masterSlotCount].hasTag = false;
        masterSlots[masterSlotCount].startIndex = -1;
        masterSlots[masterSlotCount].endIndex = -1;
        masterSlotCount++;
    }

    /**
     * Reads a TxMasterStyleAtom for text type type into the caches listLevels[type] and
     * masterStyles[type]. A 16-bit level count is followed, for each level, by a PF run and, if
     * data remains, a CF run. Types 5 to 8 are derived: their levels start from the body (1) or
     * title (0) cache and carry an indent level in each PF run. Any other type is a base style
     * read from its own cache with no indent level field, each deeper level starting from the
     * level above.
     */
    private void readTextStyles(int pos, int size, int type) {

        final int limit = pos + size;
        final int levelCount = mainStream.readUnsignedShort(pos);
        pos += 2;
        DebugLog2.log(logLevel(1), "%d indent levels...", levelCount);
        int realType;
        boolean baseDocument;
        switch (type) {
            case 5: // call normal body
                realType = 1;
                baseDocument = false;
                break;
            case 6: // call normal Title
                realType = 0;
                baseDocument = false;
                break;
            case 7: // call normal body
                realType = 1;
                baseDocument = false;
                break;
            case 8: // all other use normal POptions
                realType = 1;
                baseDocument = false;
                break;

            default: // Base style.
                realType = type; // No redirection for base styles.
                baseDocument = true;
                break;
        }

        if (baseDocument) {
            DebugLog2.logMessage(logLevel(1), " for a base type.\n");
        } else {
            DebugLog2.logMessage(logLevel(1), " for a derived type.\n");
        }

        for (int i = 0; ((i < levelCount) && (pos < limit)); i++) {
            // masterIndex picks the cache that receives the results; realType only picks where the
            // starting values come from.
            formatter.masterIndex = type;
            formatter.currentProps = new SlideParagraphProps();
            formatter.currentProps.indentLevel = i;
            formatter.currentProps = formatter.listLevels[realType].slots[i].copy();
            if (realType != 4) {
                // The bullet color starts at -1, so unless the record sets one it stays that
                // value; type 4 keeps its cached color.
                formatter.currentProps.bulletColor = -1;
            }

            // While masters are replayed, type 4 records are not read at all; pos stays put and
            // the levels keep their cached values.
            if (!((realType == 4) && replayingMaster)) {
                pos = readParagraphRun(pos, limit - pos, baseDocument, realType, i);
            }

            // Copy Paragraph Style back to cache.
            formatter.listLevels[formatter.masterIndex].slots[formatter.currentProps.indentLevel] = formatter.currentProps;

            if (pos < limit) {
                // The character style for the level starts from the master cache of the template
                // type.
                formatter.currentCharProps.csType = formatter.masterStyles[realType].slots[formatter.currentProps.indentLevel].copy();

                // Base master levels below the first start from the level above instead, which
                // holds the values just read for it.
                if (baseDocument && i > 0) // Use the previous level's CF for base masters.
                {
                    formatter.currentCharProps.csType = formatter.masterStyles[realType].slots[i - 1].copy();
                }

                if (!((realType == 4) && replayingMaster)) {
                    pos = readCharacterRun(pos, limit - pos, null);
                }
                // Copy character style back to cache.
                formatter.masterStyles[formatter.masterIndex].slots[formatter.currentProps.indentLevel] = formatter.currentCharProps.csType;

            }
        }
    }

    /**
     * Sign-extends a 16-bit value read unsigned, so 0xFFFE becomes -2.
     */
    private int toShort(int val) {
        return ((short) val);
    }

    /**
     * Draws the stored master drawing container for the current slide when the slide's SlideAtom
     * asked for master objects. The current shape is saved, a fresh shape is used for the replay
     * so master text cannot leak into it, and the saved one is restored at the end. Storing the
     * slide pair zeroes the title pair and the reverse, so normally only one of the two blocks
     * runs.
     */
    public void replayMasterObjects() throws ParseException2 {
        //save current one
        TextRunState previousShape = currentShape.copy();
        currentShape = new TextRunState();

        // Force master drawing objects to be replayed from master first.
        if (showMasterObjects && (masterSlideOffset != 0) && (masterSlideLength != 0)) {
            // Set only for the duration of the replay, so OEPlaceholderAtoms inside it create
            // placeholders.
            replayingMasterObjects = true;
            DebugLog2.log(logLevel(1), "Replaying master slide objects from 0x%X\n", masterSlideOffset);
            // The stored offset points past the record header; subtracting 8 hands the whole
            // container, header included, to the parser.
            shapeReplayer.convertSlideContainer2(documentStream, masterSlideOffset - 8,
                    masterSlideOffset + (masterSlideLength), currentShape, formatter.output);
            replayingMasterObjects = false;
            DebugLog2.log(logLevel(1), "Finished replaying master slide objects from 0x%X\n", masterSlideOffset);
        }

        if (showMasterObjects && (masterTitleOffset != 0) && (masterTitleLength != 0)) {
            replayingMasterObjects = true;
            DebugLog2.log(logLevel(1), "Replaying master title objects from 0x%X\n", masterTitleOffset);
            shapeReplayer.convertSlideContainer2(documentStream, masterTitleOffset - 8,
                    masterTitleOffset + masterTitleLength, currentShape, formatter.output);
            replayingMasterObjects = false;
            DebugLog2.log(logLevel(1), "Finished replaying master title objects from 0x%X\n", masterTitleOffset);
        }
        //restore previous one
        currentShape = previousShape;
    }

    /**
     * Records a drawing shape under an object index for later lookup by getDrawing; the count kept
     * beside the list bounds that search.
     */
    public void addPendingRecord(int objectIndex, DrawingShape shadeTypeCopy) {
        LoadState loadedStyle = new LoadState(this);
        loadedStyle.index = objectIndex;
        loadedStyle.settings = shadeTypeCopy;
        pendingRecords.add(loadedStyle);
        pendingRecordCount++;
    }

    /**
     * Converts master units (576 per inch) to twips (1440 per inch); multiplying first keeps
     * integer precision, so 1000 becomes 2500.
     */
    public int toTwips(int value) {
        return value * 1440 / 576;// Convert to twip.
    }

    /**
     * Reads records from pos until limit, or exactly one record when limit is negative. Each
     * record has an 8-byte header: a 16-bit word with the version in its low 4 bits and the
     * instance above them, a 16-bit type and a 32-bit length. Types from 0xF000 up are drawing
     * records handed to the drawing parser; other types are handled by the switch, and containers
     * (version 0xF) are entered recursively unless marked to skip. Reading stops at EndDocument,
     * after a SlideAtom in the master list, or at a slide outside the printed range; any text
     * still pending is flushed on exit.
     */
    public void dumpRecords2(
            BinaryReader2 pStream,
            int pos,
            int limit,
            TextRunState previousShape)
            throws ParseException2 {

        // Growth of the current text from earlier DateTimeMCAtom replacements, so later atoms can
        // shift their positions; every new text atom resets it.
        int offset2 = 0;
        boolean finished = false;
        while ((limit < 0) || (pos < limit)) {
            int indents = DebugLog2.indents[2];

            final int recLenAndVer = pStream.readUnsignedShort(pos);
            int recVer = recLenAndVer & 0x000F;
            final int recInst = (recLenAndVer >> 4) & 0x0FFF;
            final int recType = pStream.readUnsignedShort(pos + 2) & 0xFFFF;
            int recLen = pStream.getInt(pos + 4);
            if (recLen < 0) {
                throw new ParseException2("ppt dumpRecords(): negative record length");
            }

            // After the first header, a negative limit becomes 0, which fails the loop test and so
            // limits the call to one record.
            if (limit < 0) {
                limit = 0;
            }
            pos += 8;// Skip the header to get to the data.
            boolean skipChildren = false;

            if (recType <= 14101) {
                DebugLog2.log(logLevel(1), "%d ", recType);
            } else {
                DebugLog2.log(logLevel(1), "0x%x ", recType);
            }
            DebugLog2.log(logLevel(1), "(ver=0x%02x inst=0x%03x size=%d) ", recVer, recInst, recLen);

            // Drawing records are parsed entirely by the drawing parser and never entered here;
            // each gets a fresh shape spanning the whole page.
            if ((recType & 0xF000) == 0xF000) {
                skipChildren = true;
                DebugLog2.logMessage(logLevel(1), "\n");
                DebugLog2.setIndent(logLevel(1), indents + 4);
                currentShape = new TextRunState();
                currentShape.style.setLeft(0);
                currentShape.style.setRight(context.section.pageWidth);
                currentShape.style.setTop(0);
                currentShape.style.setBottom(context.section.pageHeight);

                switch (recType) {
                    case 0xf000: // Document container.
                        shapeReplayer.scanDocumentContainer2(pStream, pos - 8, pos + recLen, currentShape, formatter.output);
                        break;
                    case 0xf002: // Slide container.
                        // During master replay, a master's drawing container is kept only if that
                        // master is the kind chosen for the current slide: a master with no master
                        // reference while storingMasterSlide, or a title-master layout while
                        // storingMasterTitle. slideHasNoMaster and isTitleBodyLayout were just set
                        // by the master's own SlideAtom.
                        if (replayingMaster) {
                            if (storingMasterSlide && slideHasNoMaster) {
                                masterSlideOffset = pos;
                                masterSlideLength = recLen;
                                masterTitleLength = 0;
                                masterTitleOffset = 0;
                                DebugLog2.log(logLevel(1), "Storing master slide objects from 0x%X\n", pos);
                            }

                            if (storingMasterTitle && isTitleBodyLayout) {
                                masterTitleOffset = pos;
                                masterTitleLength = recLen;
                                masterSlideLength = 0;
                                masterSlideOffset = 0;
                                DebugLog2.log(logLevel(1), "Storing master title objects from 0x%X\n", pos);
                            }

                            if ((storingMasterSlide && slideHasNoMaster)
                                    || ((storingMasterTitle && isTitleBodyLayout))) {
                                shapeReplayer.scanSlideContainer2(pStream, pos - 8, pos + recLen, currentShape, formatter.output);
                            } else {
                                DebugLog2.logMessage(logLevel(1), "Skip drawing objects from master if not directly referenced.\n");
                            }
                        } else {
                            // For list instance 0 the master objects are drawn first so the
                            // slide's own shapes go on top; instance 2 draws nothing and any other
                            // instance is rejected.
                            if (formatter.defaultDepth == 0) {
                                // replayMasterObjects already restores currentShape itself; this
                                // copy also guards the shape the slide container is converted
                                // with.
                                TextRunState savePreviousShape = currentShape.copy();
                                // Replay master records first.
                                replayMasterObjects();
                                currentShape = savePreviousShape;
                                shapeReplayer.convertSlideContainer2(pStream, pos - 8, pos + recLen, currentShape, formatter.output);
                            } else if (formatter.defaultDepth == 2) {
                                // nothing is drawn for this list type
                            } else {
                                throw new ParseException2("Unexpected slide list type");
                            }
                        }
                        break;
                    case 0xf144:
                        DebugLog2.log(logLevel(1), "PPT skipping drawing containter type 0x%x\n", recType);
                        break;

                    default:
                        // Drawing record types other than these three stop parsing with an
                        // exception.
                        throw new ParseException2("ppt dumpRecords(): Unexpected record type");
                } // switch( recType)
                DebugLog2.setIndent(logLevel(1), indents);
            } else {
                switch (recType) {
                    case 1000: // Document.
                        DebugLog2.logMessage(logLevel(1), "[Document]\n");
                        break;

                    case 1001: { // Document Atom.
                        DebugLog2.logMessage(logLevel(1), "DocumentAtom\n");
                        DebugLog2.setIndent(logLevel(1), indents + 2);
                        // Slide width and height sit at offsets 0 and 4 in master units; they are
                        // converted to twips and also kept as the base page size in the document
                        // section shared through PresentationState.
                        PresentationState.document.section.pageWidth = pStream.getInt(pos);
                        DebugLog2.log(logLevel(1), "slideSize.x=%d, ", PresentationState.document.section.pageWidth);
                        PresentationState.document.section.pageWidth = toTwips(PresentationState.document.section.pageWidth);
                        PresentationState.document.section.pageHeight = pStream.getInt(pos + 4);
                        DebugLog2.log(logLevel(1), "slideSize.y=%d ", PresentationState.document.section.pageHeight);
                        PresentationState.document.section.pageHeight = toTwips(PresentationState.document.section.pageHeight);
                        PresentationState.document.section.baseHeight = PresentationState.document.section.pageHeight;
                        PresentationState.document.section.baseWidth = PresentationState.document.section.pageWidth;
                        // The paper size index at offset 34 is only used to name the size in the
                        // log, and the first slide number at offset 32 is only logged.
                        final int pageSize = pStream.readUnsignedShort(pos + 34);
                        if (pageSize < PresentationState.paperSizeNames.length) {
                            DebugLog2.log(logLevel(1), "- %s\n", PresentationState.paperSizeNames[pageSize]);
                        } else {
                            DebugLog2.logMessage(logLevel(1), "- ILLEGAL SIZE!!!\n");
                        }
                        DebugLog2.log(logLevel(1), "in twips: Page.Width=%d, Page.Height=%d\n",
                                PresentationState.document.section.pageWidth, PresentationState.document.section.pageHeight);
                        DebugLog2.log(logLevel(1), "first slide is #%d\n", pStream.readUnsignedShort(pos + 32));

                        if (pStream.readByte(pos + 36) > 0) {
                            DebugLog2.logMessage(logLevel(1), "saved with fonts\n");
                        }
                        this.savedWithFonts = pStream.readByte(pos + 36)
                                > 0;

                        DebugLog2.setIndent(logLevel(1), indents);
                        break;
                    }

                    case 1002: // EndDocument
                        DebugLog2.logMessage(logLevel(1), "EndDocument\n");
                        break;

                    case 1006: // Slide
                    {
                        DebugLog2.logMessage(logLevel(1), "[Slide]\n");
                        // Children of the Slide container are read through the generic container
                        // recursion below.
                        DebugLog2.setIndent(logLevel(1), 0); // always print at level 0
                        if (slideListType != 1) {
                            if (!replayingMaster) {
                                DebugLog2.logMessage(logLevel(1), "***New slide\n");
                            }
                        }
                        DebugLog2.setIndent(logLevel(1), indents);
                        break;
                    }

                    case 1007: { // Slide atom. (Slide properties)
                        final String data[] = {
                            "Title slide",
                            "Title and body slide",
                            "Title master slide",
                            "(Not used)",
                            "Master notes layout",
                            "Notes title/body layout",
                            "Handout layout, therefore it doesn't have placeholders except header, footer, and date",
                            "Only title placeholder",
                            "Body of the slide has 2 columns and a title",
                            "Slide's body has 2 rows and a title",
                            "Body contains 2 columns, right column has 2 rows",
                            "Body contains 2 columns, left column has 2 rows",
                            "Body contains 2 rows, bottom row has 2 columns",
                            "Body contains 2 rows, top row has 2 columns",
                            "4 objects",
                            "Big object",
                            "Blank slide",
                            "Vertical title on the right, body on the left",
                            "Vertical title on the right, body on the left split into 2 rows"
                        };
                        // The layout value indexes the descriptions above, so anything outside 0
                        // to 18 is rejected.
                        int geometry = pStream.getInt(pos);
                        if ((geometry < 0) || (geometry >= data.length)) {
                            throw new ParseException2("Invalid slide layout");
                        }

                        DebugLog2.log(logLevel(1), "SlideAtom geom=%d plchldr=", geometry);
                        for (int i = 0; i < 8; i++) {
                            placeholderLayout[i] = pStream.readByte(pos + 4 + i);
                            DebugLog2.log(logLevel(1), "%d", placeholderLayout[i]);
                            if (i < 7) {
                                DebugLog2.logMessage(logLevel(1), "/");
                            }
                        }
                        // Master reference at offset 12 and flags at offset 20; a reference of 0
                        // means the slide has no master.
                        final int masterRef = pStream.getInt(pos + 12);
                        final int flags = pStream.readUnsignedShort(pos + 20);
                        DebugLog2.log(logLevel(1), " mstr=0x%x flags=0x%x\n", masterRef, flags);

                        // A setting of -1 means no bound, so the range falls back to slides 1 to
                        // 60000.
                        int minSlide = AppSettings.minSize;
                        if (minSlide == -1) {
                            minSlide = 1;
                        }
                        int maxSlide = AppSettings.maxSize;
                        if (maxSlide == -1) {
                            maxSlide = 60000;
                        }

                        /*
                         * Move to the next page if not replaying a master.
                         */
                        if ((replayingMaster == false) && formatter.isAlignStart(formatter.defaultDepth)) {
                            /*
                             * Print pages within the specified range.
                             */
                            if ((formatter.slideNumber + 1 < minSlide) || (formatter.slideNumber + 1 > maxSlide)) {
                                formatter.slideNumber++;
                                DebugLog2.log(logLevel(1), "Skipping slide %d, printing only %d-%d.\n", formatter.slideNumber, minSlide, maxSlide);

                                finished = true;
                                break;
                            }

                            // The previous slide's page, with its headers and footers, must be
                            // committed before a new section begins.
                            if (pageStarted == true) {
                                DebugLog2.logMessage(8, "$$ finishing active page on type 1007(SlideAtom)\n");
                                DebugLog2.addIndent(8, 4);
                                commitPage();
                                DebugLog2.addIndent(8, -4);
                            }
                            PageLayout pageThird = new PageLayout();
                            pageStarted = true;
                            // Sets all four margins of the document section and of the new page
                            // layout to 0 through the chained setters.
                            pageThird.setRightMargin(
                                    pageThird.setLeftMargin(
                                    PresentationState.document.section.setRightMargin(
                                    PresentationState.document.section.setLeftMargin(0))));
                            pageThird.setBottomMargin(
                                    pageThird.setTopMargin(
                                    PresentationState.document.section.setBottomMargin(
                                    PresentationState.document.section.setTopMargin(0))));

                            DebugLog2.log(8, "$$ starting page on type 1007(SlideAtom): %s\n", data[geometry]);
                            formatter.beginSection();
                            // Prop9 styles belong to one slide, so each new page starts without
                            // them.
                            hasProp9Styles = false;

                        } else {
                            DebugLog2.log(8, "$$ type 1007(SlideAtom): %s\n", data[geometry]);
                        }
                        slideHasNoMaster = (masterRef == 0);
                        isTitleBodyLayout = (geometry == 2);

                        // In the master list a title master is linked to the slide master it
                        // references: the slide master's slot points back through startIndex, and
                        // the title master's slot gets endIndex and hasTag. The rest of the master
                        // is then skipped, and the loop ends at this atom.
                        if (slideListType == 1) {
                            if (isTitleBodyLayout && (slideHasNoMaster == false)) {// title / body master
                                final int refSlot = findSlotIndex(masterRef);
                                final int idSlot = findSlotIndex(masterId);
                                if ((refSlot < 0) || (idSlot < 0)) {
                                    throw new ParseException2("Can't find master slot");
                                }
                                masterSlots[refSlot].startIndex = idSlot;
                                masterSlots[idSlot].endIndex = refSlot;
                                masterSlots[idSlot].hasTag = true;
                            }
                            DebugLog2.logMessage(logLevel(1), "Skipping rest of the master container now.\n");
                            break;
                        }

                        // These flags are cleared before the masters are replayed and set again
                        // from this slide's atom afterwards, because each master's SlideAtom
                        // overwrites them.
                        formatter.hasOutput = false;
                        hasBackgroundFlag = false;
                        showMasterObjects = false;
                        if (slideListType == 0) {
                            resetHeaderFooter();
                        }

                        if (slideListType != 1) {
                            if (!replayingMaster) {
                                // Find the master slots for this slide.
                                int titleID = -1;
                                storingMasterTitle = false;
                                storingMasterSlide = false;
                                int titleSlot = findSlotIndex(masterRef);
                                if (titleSlot < 0) {
                                    throw new ParseException2("Can't find master slot");
                                }
                                int slideSlot;
                                int slideID;
                                if (masterSlots[titleSlot].hasTag) {// title master linked to its slide master
                                    slideSlot = masterSlots[titleSlot].endIndex;
                                    slideID = masterSlots[slideSlot].id;
                                    titleID = masterSlots[titleSlot].id;
                                    storingMasterTitle = true;
                                } else {
                                    slideID = masterSlots[titleSlot].id;
                                    storingMasterSlide = true;
                                    slideSlot = titleSlot;
                                    titleSlot = -1;
                                }
                                /*
                                 * Before we play the regular slides, play the mastered ones.
                                 */
                                replayingMaster = true;
                                DebugLog2.log(8, "$$ dumping records on type %d(" + getTypeName(recType) + ")\n", recType);
                                DebugLog2.addIndent(8, 4);
                                if (slideSlot != -1) {
                                    DebugLog2.log(logLevel(1), "Replaying master slide=%x from slot=%d\n", slideID, slideSlot);
                                    // Reads the master's persist record as one record, entering
                                    // its children.
                                    dumpRecords2(pStream, masterSlots[slideSlot].offset, -1, currentShape);
                                }

                                if (titleSlot != -1) {
                                    DebugLog2.log(logLevel(1), "Replaying master title=%x from slot=%d\n", titleID, titleSlot);
                                    dumpRecords2(pStream, masterSlots[titleSlot].offset, -1, currentShape);
                                }

                                // The stored main master is replayed from its header, so its
                                // MainMaster record sets inMainMaster; numberingWriteIndex is
                                // cleared first so its Prop9 ranges are collected again rather
                                // than appended.
                                if ((mainMasterOffset != 0) && (mainMasterLength != 0)) {
                                    DebugLog2.log(logLevel(1), "Replaying main master records from 0x%X\n", mainMasterOffset);
                                    numberingWriteIndex = 0;
                                    dumpRecords2(pStream, mainMasterOffset - 8,
                                            mainMasterOffset + mainMasterLength, currentShape);
                                }
                                if ((headerFooterOffset != 0) && (headerFooterLength != 0)) {
                                    DebugLog2.log(logLevel(1), "Replaying header & footer records from 0x%X\n", headerFooterOffset);
                                    dumpRecords2(pStream, headerFooterOffset - 8,
                                            headerFooterOffset + headerFooterLength, currentShape);
                                }
                                DebugLog2.addIndent(8, -4);
                                DebugLog2.logMessage(logLevel(1), "Finished replaying master slides and records.\n");
                                DebugLog2.log(logLevel(1), "Returning to SlideAtom geom=%d plchldr=", geometry);
                                // The masters' SlideAtoms overwrote the placeholder layout, so it
                                // is read again from this slide's atom.
                                for (int i = 0; i < 8; i++) {
                                    placeholderLayout[i] = pStream.readByte(pos + 4 + i);
                                    DebugLog2.log(logLevel(1), "%d", placeholderLayout[i]);
                                    if (i < 7) {
                                        DebugLog2.logMessage(logLevel(1), "/");
                                    }
                                }
                                DebugLog2.log(logLevel(1), " mstr=0x%x flags=0x%x\n", masterRef, flags);
                                replayingMaster = false;
                            }
                        }

                        /*
                         * Reset the slide properties for SlideAtom. (These may have been
                         * overwritten by the master pages.)
                         */
                        formatter.hasOutput = ((flags & 0x2) == 0x2);
                        this.hasBackgroundFlag = ((flags & 0x4) == 0x4);
                        showMasterObjects = ((flags & 0x1) == 0x1);
                        slideHasNoMaster = (masterRef == 0);
                        isTitleBodyLayout = (geometry == 2);
                        DebugLog2.log(logLevel(1), "  Notes Slide ID: %x\n", pStream.getInt(pos + 16));
                        DebugLog2.log(logLevel(1), "  %s\n", data[geometry]);
                        break;
                    }

                    case 1010: // Environment
                        DebugLog2.logMessage(logLevel(1), "[Environment...]\n");
                        break;

                    case 1011: // Slide Persist Atom
                    {
                        // The persist reference at offset 0 is resolved through the UserEditAtom
                        // chain; flags are at offset 4 and the slide id at offset 12.
                        final int slideRef = pStream.getInt(pos);

                        // Offset of the persist record stored for this slide.
                        int offset = findPersistOffset(slideRef);

                        final int t = pStream.getInt(pos + 4);

                        DebugLog2.logMessage(logLevel(1), "SlidePersistAtom");
                        masterId = pStream.getInt(pos + 12);

                        DebugLog2.setIndent(logLevel(1), indents + 4);
                        DebugLog2.log(logLevel(1), "  ref=%x offset=%x", slideRef, offset);
                        if (slideListType == 1) {
                            /*
                             * Store the position of the master slides that can be replayed when
                             * required.
                             */
                            addMasterSlot(masterId, offset, t);
                            DebugLog2.log(logLevel(1), "  masterID=%x flags=%x\n", masterId, t);
                        } else {
                            DebugLog2.logMessage(logLevel(1), "\n");
                        }

                        // Text left from the previous slide must be emitted before the next
                        // persist record starts a new one.
                        flushPendingText();
                        DebugLog2.log(8, "$$ dumping records on type %d(" + getTypeName(recType) + ")\n", recType);
                        DebugLog2.addIndent(8, 4);
                        // The offset is removed in finally, so the same record can be read again
                        // later, for example when a master is replayed for each slide; only a
                        // record that leads back to itself is refused.
                        if (!activePersistOffsets.add(offset)) {
                            throw new ParseException2("Recursive persistent reference");
                        }
                        try {
                            dumpRecords2(pStream, offset, -1, currentShape);
                        } finally {
                            activePersistOffsets.remove(offset);
                        }
                        DebugLog2.addIndent(8, -4);
                        DebugLog2.setIndent(logLevel(1), indents);
                        break;
                    }

                    case 1016: // List
                        DebugLog2.logMessage(logLevel(1), "[List...]\n");
                        break;

                    case 1018: // Slide View Info
                        DebugLog2.logMessage(logLevel(1), "[SlideViewInfo...]\n");
                        // View and VBA information is marked so its children are not entered.
                        skipChildren = true;
                        break;

                    case 1019: // Guide Atom
                        DebugLog2.logMessage(logLevel(1), "GuideAtom\n");
                        break;

                    case 1020: // ViewInfo
                        DebugLog2.logMessage(logLevel(1), "[ViewInfo]\n");
                        break;

                    case 1021: // ViewInfo atom
                        DebugLog2.logMessage(logLevel(1), "ViewInfoAtom\n");
                        break;

                    case 1022: // SlideViewInfoAtom
                        DebugLog2.logMessage(logLevel(1), "SlideViewInfoAtom\n");
                        break;

                    case 1023: // VBA Info
                        DebugLog2.logMessage(logLevel(1), "[VBAInfo...]\n");
                        skipChildren = true;
                        break;

                    case 1035: // PPDrawingGroup
                        DebugLog2.logMessage(logLevel(1), "[PPDrawingGroup]\n");
                        currentShape = new TextRunState();
                        break;

                    case 1036: // PPDrawing
                        DebugLog2.logMessage(logLevel(1), "[PPDrawing]\n");
                        break;

                    case 1039: // ColorMapping (xml)
                        DebugLog2.logMessage(logLevel(1), "ColorMapping (xml)\n");
                        break;

                    case 1043: // NotesTextViewInfo
                        DebugLog2.logMessage(logLevel(1), "[NotesTextViewInfo...]\n");
                        skipChildren = true;
                        break;

                    case 1044: // NormalViewSetInfo container type
                        DebugLog2.logMessage(logLevel(1), "[NormalViewSetInfo...]\n");
                        skipChildren = true;
                        break;

                    case 1045: // NormalViewSetInfo atom
                        DebugLog2.logMessage(logLevel(1), "[NormalViewSetInfoAtom]\n");
                        break;

                    case 1055: { // RoundTripShapeIDAtom 
                        // After a RoundTripShapeCheckSum, these ids are no longer used to pick
                        // placeholders.
                        if (roundTripShapeSeen) {
                            break;
                        }

                        final int shapeId = pStream.getInt(pos);
                        // An id is used only if no placeholder is selected yet and it falls inside
                        // the table.
                        if ((currentPlaceholder == null) && (shapeId >= 0) && (shapeId < placeholders.length)) {
                            currentPlaceholder = placeholders[shapeId];
                        }
                        if (currentPlaceholder != null) {
                            DebugLog2.log(logLevel(1), "[RoundTripShapeID12] id=%d type=%d\n", shapeId, currentPlaceholder.type);
                        }
                        break;
                    }

                    case 1060: // HeaderFooterDefaults12 container type
                        DebugLog2.logMessage(logLevel(1), "HeaderFooterDefaults12\n");
                        break;

                    case 1062: // RoundTripShapeCheckSum
                        DebugLog2.logMessage(logLevel(1), "RoundTripShapeCheckSum\n");
                        this.roundTripShapeSeen = true;
                        this.currentPlaceholder = null;
                        break;

                    case 2000: // MainMaster
                        DebugLog2.logMessage(logLevel(1), "[MainMaster...]\n");
                        // In the master list the main master is only remembered; slides replay it
                        // later from these offsets.
                        inMainMaster = true;
                        if (slideListType == 1) {
                            /*
                             * If we are just storing master then don't continue,
                             * just store that we have seen it and the associated offset.
                             */
                            DebugLog2.log(logLevel(1), "Storing main master records from 0x%X\n", pos);
                            mainMasterOffset = pos;
                            mainMasterLength = recLen;
                            skipChildren = true;
                            DebugLog2.logMessage(logLevel(1), "Skipping rest of the main master records now.\n");
                        }

                        // Copies the colors of the most recently read ColorSchemeAtom into
                        // levelFlags.
                        for (int i = 0; i < 8; i++) {
                            formatter.levelFlags[i] = formatter.levelOffsets[i];
                        }
                        break;

                    case 2005: // Font Collection
                        DebugLog2.logMessage(logLevel(1), "[FontCollection]\n");
                        // Font entity atoms that follow rebuild the list, so a font index in a CF
                        // run is the position of its FontEntityAtom in this collection.
                        formatter.fontNames.clear();
                        break;

                    case 2006: // Font Collection
                        DebugLog2.logMessage(logLevel(1), "[FontCollection10]\n");
                        break;

                    case 2032: { // ColorSchemeAtom
                        DebugLog2.log(logLevel(1), "ColorSchemeAtom[%d]\n", formatter.sectionCount);
                        DebugLog2.setIndent(logLevel(1), indents + 2);

                        formatter.levelOffsets = new int[8];
                        for (int i = 0; i < 8; i++) {
                            // Each of the eight colors takes 4 bytes; the first three are packed
                            // as 0xBBGGRR, so bytes 0x10, 0x20, 0x30 give 0x302010.
                            final int color = (pStream.readByte(pos + i * 4) & 0xFF)
                                    + ((pStream.readByte(pos + i * 4 + 1) & 0xFF) << 8)
                                    + ((pStream.readByte(pos + i * 4 + 2) & 0xFF) << 16);
                            formatter.levelOffsets[i] = color;
                            DebugLog2.log(logLevel(1), "%s:", PresentationState.colorSchemeNames[i]);
                            DebugLog2.log(logLevel(1), " %06x (BBGGRR)\n", color);
                        }

                        // Each scheme gets a new array, kept in paraLevelPool under the running
                        // scheme count; the first scheme also seeds levelFlags.
                        formatter.paraLevelPool[formatter.sectionCount++].colorValues = formatter.levelOffsets;
                        if (formatter.sectionCount == 1) {
                            for (int i = 0; i < 8; i++) {
                                formatter.levelFlags[i] = formatter.levelOffsets[i];
                            }
                        }

                        // In list 0, scheme colors go to levelCounters, whose length bounds the
                        // scheme indexes accepted in CF color values.
                        if (slideListType == 0) {
                            for (int i = 0; i < 8; i++) {
                                formatter.levelCounters[i] = formatter.levelOffsets[i];
                            }
                        }
                        DebugLog2.setIndent(logLevel(1), indents);
                        break;
                    }

                    case 3011: { // OEPlaceholderAtom
                        final int shapeID = pStream.getInt(pos);
                        final int phType = pStream.readByte(pos + 4);
                        final int size = pStream.readByte(pos + 5);
                        DebugLog2.log(logLevel(1), "OEPlaceHolderAtom ID=%d type=%d\n", shapeID, phType);
                        // Placeholders are created only while reading the master list or replaying
                        // masters or master objects; a negative id is kept as the unindexed
                        // placeholder, and an id of 20 or more only becomes the current
                        // placeholder.
                        if ((slideListType == 1) || replayingMaster || replayingMasterObjects) {
                            Placeholder pPH = new Placeholder(this);
                            pPH.type = phType;
                            pPH.size = size;
                            currentPlaceholder = pPH;
                            if (shapeID < 0) {
                                unindexedPlaceholder = pPH;
                            } else if (shapeID < placeholders.length) {
                                placeholders[shapeID] = pPH;
                            }
                        }
                        break;
                    }

                    case 3031: // GRatioAtom
                        DebugLog2.logMessage(logLevel(1), "GRatioAtom\n");
                        break;

                    case 3034: // GPointAtom
                        DebugLog2.logMessage(logLevel(1), "GPointAtom\n");
                        break;

                    case 3035: // OEShapeAtom
                        DebugLog2.logMessage(logLevel(1), "OEShapeAtom\n");
                        break;

                    case 3037: // OEPlaceholderNewPlaceholderId12 atom
                        DebugLog2.logMessage(logLevel(1), "OEPlaceholderNewPlaceholderId12\n");
                        break;

                    case 3998: { // OutlineTextRefAtom
                        final int shapeId = pStream.getInt(pos);
                        // Ids of 20 or more, and negative ids when no unindexed placeholder
                        // exists, are rejected.
                        if ((shapeId >= placeholders.length) || ((shapeId < 0) && (unindexedPlaceholder == null))) {
                            throw new ParseException2("Placeholder index out of range");
                        }
                        Placeholder textPlace;
                        if (shapeId < 0) {
                            textPlace = unindexedPlaceholder;
                        } else {
                            textPlace = placeholders[shapeId];
                        }

                        // The current shape is saved on the placeholder so a later TextHeaderAtom
                        // naming it can bring the shape back; an empty slot gets a new placeholder
                        // first.
                        if (shapeId < 0) {
                            unindexedPlaceholder.textShape = currentShape;
                        } else {
                            if (placeholders[shapeId] == null) {
                                placeholders[shapeId] = new Placeholder(this);
                            }
                            placeholders[shapeId].textShape = currentShape;
                            currentShape.styleId = shapeId;
                        }
                        DebugLog2.log(logLevel(1), "OutlineTextRefAtom placeholders[%d].type=%d\n", shapeId,
                                (shapeId < 0) ? unindexedPlaceholder.type : placeholders[shapeId].type);
                        DebugLog2.log(8, "OutlineTextRefAtom index=%d\n", shapeId);
                        break;
                    }

                    case 3999: //TextHeaderAtom
                    {
                        // Text of the previous shape is emitted before a new text sequence begins.
                        flushPendingText();

                        int txType = pStream.getInt(pos);
                        DebugLog2.log(logLevel(1), "**TextHeaderAtom inst=%d txType=%d", recInst, txType);
                        // An unknown text type is logged and treated as type 0.
                        if ((txType >= 0) && (txType < PresentationState.placeholderTypeNames.length)) {
                            DebugLog2.logMessage(logLevel(1), "(");
                        } else {
                            DebugLog2.logMessage(logLevel(1), "(INVALID TYPE - using: ");
                            txType = 0;
                        }
                        DebugLog2.log(logLevel(1), "%s)\n", PresentationState.placeholderTypeNames[txType]);
                        DebugLog2.setIndent(logLevel(1), indents + 2);
                        formatter.pendingProps.clear();
                        formatter.pendingCharProps.clear();
                        // The following style atoms read master styles for this text type.
                        formatter.masterIndex = txType;

                        Placeholder thePlaceholder;
                        if (recInst < 0) {
                            thePlaceholder = unindexedPlaceholder;
                        } else if (recInst < placeholders.length) {
                            thePlaceholder = placeholders[recInst];
                        } else {
                            thePlaceholder = null;
                        }

                        // A saved placeholder shape is restored for any nonzero instance, and for
                        // instance 0 only with text types 0 or 6 while textHeaderSeen is false.
                        if ((recInst != 0) || ((textHeaderSeen == false) && (txType == 0 || txType == 6))) {
                            if ((thePlaceholder != null) && (thePlaceholder.textShape != null)) {
                                currentShape = thePlaceholder.textShape;// restore the shape saved for this placeholder
                            }
                        }

                        DebugLog2.logMessage(logLevel(1), "**Starting text sequence of ");
                        if (txType < PresentationState.placeholderTypeNames.length) {
                            DebugLog2.log(logLevel(1), "%s", PresentationState.placeholderTypeNames[txType]);
                        } else {
                            DebugLog2.logMessage(logLevel(1), "ILLEGAL TYPE!!!");
                        }
                        DebugLog2.logMessage(logLevel(1), " type\n");
                        DebugLog2.setIndent(logLevel(1), indents);
                        if (currentShape == null) {
                            currentShape = new TextRunState();
                        }
                        currentShape.parentId = 1;
                        break;

                    }
                    case 4000: {// TextCharsAtom (UTF-16LE)
                        // The record holds UTF-16 units, two bytes each, so a 10-byte record gives
                        // 5 characters.
                        currentShape.text = pStream.readWideString(pos, recLen / 2);
                        DebugLog2.log(logLevel(1), "**TextCharsAtom %s\n", currentShape.text);
                        DebugLog2.log(8, "$$ TextAtom: %s\n", currentShape.text);
                        offset2 = 0;
                        break;
                    }
                    case 4001: // StyleTextPropAtom. (Text properties)
                        DebugLog2.logMessage(logLevel(1), "StyleTextPropAtom\n");
                        DebugLog2.setIndent(logLevel(1), indents + 2);
                        readStyleTextProp(pos, recLen);
                        DebugLog2.setIndent(logLevel(1), indents);
                        break;

                    case 4002: // MasterTextPropAtom
                        DebugLog2.logMessage(logLevel(1), "MasterTextPropAtom\n");
                        DebugLog2.setIndent(logLevel(1), indents + 2);
                        readMasterTextProp(pos, recLen);
                        DebugLog2.setIndent(logLevel(1), indents);
                        break;

                    case 4003: { // TxMasterStyleAtom
                        DebugLog2.logMessage(logLevel(1), "TxMasterStyleAtom\n");
                        DebugLog2.setIndent(logLevel(1), indents + 2);
                        /*
                         * The recInst contains the text type (0=title etc.)
                         */
                        int nType = recInst;
                        // An unknown text type is logged and treated as type 1.
                        if (nType < PresentationState.placeholderTypeNames.length) {
                            DebugLog2.log(logLevel(1), "Text type: %d " + PresentationState.placeholderTypeNames[nType] + "\n", nType);
                        } else {
                            DebugLog2.logMessage(logLevel(1), "ILLEGAL Text type!!!");
                            nType = 1;
                        }

                        readTextStyles(pos, recLen, nType);
                        DebugLog2.setIndent(logLevel(1), indents);
                        break;
                    }
                    case 4004: { // TxCFExceptionAtom
                        DebugLog2.logMessage(logLevel(1), "TxCFExceptionAtom\n");
                        DebugLog2.setIndent(logLevel(1), indents + 2);
                        // Exception values start from the master character style of the current
                        // text type and indent level.
                        formatter.currentCharProps.csType = formatter.masterStyles[formatter.masterIndex].slots[formatter.currentProps.indentLevel].copy();
                        readCharacterRun(pos, recLen, null);
                        DebugLog2.setIndent(logLevel(1), indents);
                        break;
                    }
                    case 4005: { // TxPFExceptionAtom
                        DebugLog2.logMessage(logLevel(1), "TxPFExceptionAtom\n");
                        DebugLog2.setIndent(logLevel(1), indents + 2);
                        formatter.currentProps = new SlideParagraphProps();
                        readParagraphRun(pos, recLen, false, formatter.masterIndex, 0);
                        DebugLog2.setIndent(logLevel(1), indents);
                        break;
                    }
                    case 4006: // TextRulerAtom. (Tab positions)
                    {
                        DebugLog2.logMessage(logLevel(1), "TextRulerAtom\n");
                        // The new ruler also becomes formatter.currentStyle, so the next ruler's
                        // missing values default to this one.
                        currentShape.borderInfo = readRuler(pStream, pos, limit);
                        formatter.currentStyle = currentShape.borderInfo.copy();
                        break;
                    }

                    case 4008: // TextBytesAtom
                        // One byte per character, so the character count equals the record length.
                        currentShape.text = pStream.readAsciiString(pos, recLen);
                        DebugLog2.log(logLevel(1), "**TextBytesAtom %s\n", currentShape.text);
                        DebugLog2.log(8, "$$ TextBytesAtom: %s\n", currentShape.text);
                        offset2 = 0;
                        break;

                    case 4009: // TxSIStyleAtom
                        DebugLog2.logMessage(logLevel(1), "TxSIStyleAtom\n");
                        break;

                    case 4010: // TextSpecInfoAtom
                        DebugLog2.logMessage(logLevel(1), "TextSpecInfoAtom\n");
                        break;

                    case 4011: // DefaultRulerAtom
                        DebugLog2.logMessage(logLevel(1), "DefaultRulerAtom\n");
                        // The default ruler is kept as the formatter's style sheet; its missing
                        // values come from formatter.currentStyle.
                        formatter.styleSheet = readRuler(pStream, pos, limit);
                        break;

                    case 4012: // StyleTextProp9Atom
                        /*
                         * The data is skipped in the style run reads.
                         */
                        DebugLog2.logMessage(logLevel(1), "StyleTextProp9Atom\n");
                        // Inside the main master each atom's range is queued for later paragraphs,
                        // up to 100; elsewhere the data is used at once by the following
                        // StyleTextPropAtom.
                        if (inMainMaster) {
                            if (numberingWriteIndex >= numberingStarts.length) {
                                throw new ParseException2("Too many StyleTextProp9Atom records");
                            }
                            numberingStarts[numberingWriteIndex] = pos;
                            numberingEnds[numberingWriteIndex] = pos + recLen;
                            numberingWriteIndex += 1;
                            numberingPointer = 0;
                        } else {
                            numberingPointer = pos;
                            hasProp9Styles = true;
                        }

                        break;

                    case 4013: // TxMasterStyle9Atom
                        DebugLog2.logMessage(logLevel(1), "TxMasterStyle9Atom\n");
                        break;

                    case 4016: // TextDefaults9Atom
                        DebugLog2.logMessage(logLevel(1), "TextDefaults9Atom\n");
                        break;

                    case 4017: // StyleTextProp10Atom
                        DebugLog2.logMessage(logLevel(1), "StyleTextProp10Atom\n");
                        break;

                    case 4018: // TxMasterStyle10Atom
                        DebugLog2.logMessage(logLevel(1), "TxMasterStyle10Atom\n");
                        break;

                    case 4020: // TextDefaults10Atom
                        DebugLog2.logMessage(logLevel(1), "TextDefaults10Atom\n");
                        break;

                    case 4023: // FontEntityAtom
                        // Fonts are appended in record order, which fixes the indexes CF runs
                        // refer to.
                        formatter.fontNames.addElement(pStream.readWideCString(pos));
                        final String fName = formatter.fontNames.lastElement();
                        DebugLog2.log(logLevel(1), "FontEntityAtom %s\n", fName);
                        break;

                    case 4024: // FontEmbedData
                        DebugLog2.logMessage(logLevel(1), "FontEmbedData\n");
                        break;

                    case 4026: // CString
                    {
                        final String s = pStream.readWideString(pos, recLen / 2);
                        DebugLog2.log(logLevel(1), "CString \"%s\"\n", s);
                        // Inside a HeadersFooters container, instance 0 is the custom date (only
                        // with format 0xd), 1 the header and 2 the footer. Text is placed only
                        // into a captured shape that has no text or just "*", and the first run of
                        // each list gets the string's length.
                        if (headersFootersOpen) {
                            // only values inside the HeadersFooters container are evaluated
                            if ((recInst == 0) && dateTimeEnabled && (headerFooterFormat == 0xd) && (dateTimeShape != null) && ((dateTimeShape.text == null) || dateTimeShape.text.equals("*"))) {
                                dateTimeShape.text = s;
                                if (dateTimeParagraphRuns.isEmpty()) {
                                    dateTimeParagraphRuns.addElement(formatter.currentProps.copy());
                                }
                                if (dateTimeCharacterRuns.isEmpty()) {
                                    dateTimeCharacterRuns.addElement(formatter.currentCharProps.copy());
                                }
                                dateTimeParagraphRuns.elementAt(0).runLength = (recLen / 2);
                                dateTimeCharacterRuns.elementAt(0).level = (recLen / 2);
                                DebugLog2.log(logLevel(1), "[%s] from CString is placed into dateTime\n", s);
                            }
                            if ((recInst == 1) && headerEnabled && (headerShape != null) && ((headerShape.text == null) || headerShape.text.equals("*"))) {
                                headerShape.text = s;
                                if (headerParagraphRuns.isEmpty()) {
                                    headerParagraphRuns.addElement(formatter.currentProps.copy());
                                }
                                if (headerCharacterRuns.isEmpty()) {
                                    headerCharacterRuns.addElement(formatter.currentCharProps.copy());
                                }
                                headerParagraphRuns.elementAt(0).runLength = (recLen / 2);
                                headerCharacterRuns.elementAt(0).level = (recLen / 2);
                                DebugLog2.log(logLevel(1), "[%s] from CString is placed into header\n", s);
                            }
                            if ((recInst == 2) && footerEnabled && (footerShape != null) && ((footerShape.text == null) || footerShape.text.equals("*"))) {
                                footerShape.text = s;
                                if (footerParagraphRuns.isEmpty()) {
                                    footerParagraphRuns.addElement(formatter.currentProps.copy());
                                }
                                if (footerCharacterRuns.isEmpty()) {
                                    footerCharacterRuns.addElement(formatter.currentCharProps.copy());
                                }
                                footerParagraphRuns.elementAt(0).runLength = (recLen / 2);
                                footerCharacterRuns.elementAt(0).level = (recLen / 2);
                                DebugLog2.log(logLevel(1), "[%s] from CString is placed into footer\n", s);
                            }
                        } else if (inKinsokuBlock && (kinsokuRules != null)) {
                            if (recInst == 1) {
                                kinsokuRules.closingPunctuation = new String(s);
                            }
                            if (recInst == 0) {
                                kinsokuRules.openingPunctuation = new String(s);
                            }
                        }
                        break;
                    }
                    case 4040: { // [SrKinsoku]
                        DebugLog2.logMessage(logLevel(1), "[SrKinsoku]\n");
                        // Each SrKinsoku block starts new rules; the flag is cleared after its
                        // children are read.
                        kinsokuRules = new LineBreakRules();
                        inKinsokuBlock = true;
                        break;
                    }
                    case 4041: // Handout
                        DebugLog2.logMessage(logLevel(1), "[Handout]\n");
                        skipChildren = true;
                        break;

                    case 4050: // KinsokuAtom
                        DebugLog2.logMessage(logLevel(1), "KinsokuAtom\n");
                        if (inKinsokuBlock && (kinsokuRules != null)) {
                            kinsokuRules.spacingMode = pStream.readUnsignedShort(pos);
                        }
                        break;

                    case 4051: // ExHyperlinkAtom
                        DebugLog2.logMessage(logLevel(1), "ExHyperlinkAtom\n");
                        break;

                    case 4055: // ExHyperlink
                        DebugLog2.logMessage(logLevel(1), "[ExHyperlink]\n");
                        break;

                    case 4056: // SlideNumberMCAtom
                    {
                        DebugLog2.logMessage(logLevel(1), "SlideNumberMCAtom\n");
                        // Creates the slide-number placeholder in slot 8 the first time, taking a
                        // snapshot of the current shape.
                        if (!hasPlaceholderOfType(8)) {
                            Placeholder pPH = createPlaceholder(8);
                            currentPlaceholder = pPH;
                            placeholders[8] = pPH;//8 - slideNumber
                            slideNumberShape = new TextRunState(currentShape);
                        }
                        // While the chosen master is read, the slide-number shape and its runs are
                        // captured for later and the text is removed so it is not printed inline.
                        if (((slideNumberShape != null) && slideHasNoMaster && storingMasterSlide)
                                || (isTitleBodyLayout && storingMasterTitle)) {
                            slideNumberShape = new TextRunState(currentShape);
                            slideNumberParagraphRuns = new Vector();
                            slideNumberParagraphRuns.addAll(formatter.pendingProps);
                            slideNumberCharacterRuns = new Vector();
                            slideNumberCharacterRuns.addAll(formatter.pendingCharProps);
                            DebugLog2.log(logLevel(1), "[%s" + "] from MCatom is placed into slideNumber\n", currentShape.text);
                            currentShape.text = null;
                        } else if ((replayingMaster == false) && formatter.isAlignStart(formatter.defaultDepth)) {
                            slideNumberPrinted = true;
                            String autoText = new Integer(formatter.slideNumber).toString();
                            final int len = autoText.length();

                            if (currentShape.text != null) {
                                // replace the '*' and adjust the runs covering it
                                int ii = currentShape.text.indexOf('*');
                                if (ii != -1) {
                                    currentShape.text = currentShape.text.substring(0, ii) + autoText + currentShape.text.substring(ii + 1);
                                    int charLimit = 0;
                                    for (int k = 0; k < formatter.pendingProps.size(); k++) {
                                        final int runLimit = formatter.pendingProps.elementAt(k).runLength;
                                        if (ii < charLimit + runLimit) {
                                            formatter.pendingProps.elementAt(k).runLength += (len - 1);
                                            break;
                                        }
                                        charLimit += runLimit;
                                    }

                                    charLimit = 0;
                                    for (int k = 0; k < formatter.pendingCharProps.size(); k++) {
                                        final int runLimit = formatter.pendingCharProps.elementAt(k).level;
                                        if (ii < charLimit + runLimit) {
                                            formatter.pendingCharProps.elementAt(k).level += (len - 1);
                                            break;
                                        }
                                        charLimit += runLimit;
                                    }
                                }
                            } else {
                                // With no text, the number becomes the whole text and the first
                                // runs take its length, so pending runs must exist here.
                                currentShape.text = autoText;
                                formatter.pendingProps.elementAt(0).runLength = len;
                                formatter.pendingCharProps.elementAt(0).level = len;
                            }

                            DebugLog2.log(logLevel(1), "[%s" + "] slideNumber is printed\n", currentShape.text);
                        }
                        break;
                    }

                    case 4057: // HeadersFooters container type
                        DebugLog2.logMessage(logLevel(1), "[HeadersFooters]\n");
                        // Instance 4 is the notes header/footer, which neither opens the value
                        // scope nor is stored.
                        if (recInst != 4) {
                            this.headersFootersOpen = true;
                        }
                        // In the master list the container is remembered for replay and its
                        // children are skipped.
                        if (slideListType == 1) {
                            if (recInst != 4) {
                                /*
                                 * If we are just storing headers & footers then don't continue,
                                 * just store that we have seen them and the associated offset.
                                 * The notes header/footer info is not stored.
                                 */
                                DebugLog2.log(logLevel(1), "Storing header & footer records from 0x%X\n", pos);
                                headerFooterOffset = pos;
                                headerFooterLength = recLen;
                            }
                            skipChildren = true;
                            DebugLog2.logMessage(logLevel(1), "Skipping rest of the header & footer records now.\n");
                        }
                        break;

                    case 4058: { // HeadersFootersAtom
                        DebugLog2.logMessage(logLevel(1), "HeadersFootersAtom\n");
                        // Mask bits: 0x01 date, 0x08 slide number, 0x10 header, 0x20 footer, 0x04
                        // user-supplied date text.
                        final int format = pStream.readUnsignedShort(pos);
                        final int fMask = pStream.readUnsignedShort(pos + 2);
                        DebugLog2.log(logLevel(1), "format=%d flags=%x\n", format, fMask);
                        if (headersFootersOpen) {
                            headerFooterFormat = format;
                            headerEnabled = (fMask & 0x10) != 0;
                            footerEnabled = (fMask & 0x20) != 0;
                            slideNumberEnabled = (fMask & 0x08) != 0;
                            dateTimeEnabled = (fMask & 0x01) != 0;

                            // user date/time text
                            if ((fMask & 0x04) != 0) {
                                if (headerFooterFormat != 0xd) {
                                    DebugLog2.logMessage(logLevel(1), "Force formatDateTime=13 for user timeDate!\n");
                                }
                                headerFooterFormat = 0x0d;//custom format
                            }
                            // A standard date format is formatted now; the custom format waits for
                            // a CString.
                            if (dateTimeEnabled && (headerFooterFormat != 0x0d)) {
                                dateTimeText = new String(formatDateTime(format));
                            }
                        } else {
                            DebugLog2.logMessage(logLevel(1), "Skipping repeated HeadersFootersAtom\n");
                        }
                        break;
                    }
                    case 4078: // ExControl
                        DebugLog2.logMessage(logLevel(1), "[ExControl]\n");
                        break;

                    case 4080: // SlideListWithText container type
                        DebugLog2.logMessage(logLevel(1), "[SlideListWithText]\n");
                        DebugLog2.log(8, "$$ SlideListWithText inst=%d\n", recInst);
                        // The instance decides how later SlideAtoms and SlidePersistAtoms are
                        // handled; values of 3 and above set depth 3.
                        slideListType = recInst;

                        DebugLog2.setIndent(logLevel(1), indents + 2);
                        if (recInst < 3) {
                            formatter.defaultDepth = recInst;
                            DebugLog2.log(logLevel(1), "%s\n", PresentationState.collectionNames[formatter.defaultDepth]);
                        } else {
                            formatter.defaultDepth = 3;
                            DebugLog2.logMessage(logLevel(1), "ILLEGAL Collection instance!\n");
                        }
                        DebugLog2.setIndent(logLevel(1), indents);
                        break;

                    case 4085: // UserEditAtom
                        DebugLog2.logMessage(logLevel(1), "UserEditAtom\n");
                        break;

                    case 4086: // CurrentUserAtom
                        DebugLog2.logMessage(logLevel(1), "CurrentUserAtom\n");
                        break;

                    case 4087: { // DateTimeMCAtom
                        DebugLog2.logMessage(logLevel(1), "DateTimeMCAtom\n");
                        // The stored position is of the original text, so offset2 shifts it past
                        // earlier replacements. Example: for "* and *" with atoms at 0 and 6, a
                        // 10-character date makes offset2 9, so the second atom replaces index 15.
                        final int cp = pStream.getInt(pos) + offset2;
                        final int type = pStream.readByte(pos + 4);

                        final String s2 = formatDateTime(type);
                        final int len = s2.length();
                        currentShape.text = currentShape.text.substring(0, cp) + s2 + currentShape.text.substring(cp + 1);
                        offset2 = offset2 + len - 1;//adjust for the case of multiple indexes of * in one string
                        DebugLog2.log(logLevel(1), "Replaced %d. char with dateTime in format=%d =", cp, type);
                        DebugLog2.log(logLevel(1), "[%s" + "] -> ", s2);
                        DebugLog2.log(logLevel(1), "[%s" + "]\n", currentShape.text);
                        // adjust the runs covering the replaced character
                        int charLimit = 0;
                        // The runs holding the replaced character grow by the date length minus
                        // the one character it replaces.
                        for (int k = 0; k < formatter.pendingProps.size(); k++) {
                            int pl = formatter.pendingProps.elementAt(k).runLength;
                            if (cp < charLimit + pl) {
                                formatter.pendingProps.elementAt(k).runLength += (len - 1);//-1 is for * character
                                break;
                            }
                            charLimit += pl;
                        }
                        charLimit = 0;
                        for (int k = 0; k < formatter.pendingCharProps.size(); k++) {
                            final int pl = formatter.pendingCharProps.elementAt(k).level;
                            if (cp < charLimit + pl) {
                                formatter.pendingCharProps.elementAt(k).level += (len - 1);//-1 is for * character 
                                break;
                            }
                            charLimit += pl;
                        }
                        break;
                    }
                    case 4088: // GenericDateMCAtom
                        DebugLog2.logMessage(logLevel(1), "GenericDateMCAtom\n");
                        // While the chosen master is read, the date shape and its runs are
                        // captured; otherwise a leading "*" is removed and the first runs shrink
                        // by one.
                        if (((slideHasNoMaster && storingMasterSlide) || (isTitleBodyLayout && storingMasterTitle))) {
                            dateTimeShape = new TextRunState(currentShape);
                            dateTimeParagraphRuns = new Vector();
                            dateTimeParagraphRuns.addAll(formatter.pendingProps);
                            dateTimeCharacterRuns = new Vector();
                            dateTimeCharacterRuns.addAll(formatter.pendingCharProps);
                            DebugLog2.log(logLevel(1), "[%s" + "] from MCatom is placed into dateTime\n", currentShape.text);
                            currentShape.text = null;
                        } else { // drop a leading *
                            if ((currentShape.text != null) && currentShape.text.startsWith("*")) {
                                currentShape.text = currentShape.text.substring(1);
                                if (formatter.pendingCharProps != null) {
                                    formatter.pendingCharProps.elementAt(0).level--;
                                }
                                if (formatter.pendingProps != null) {
                                    formatter.pendingProps.elementAt(0).runLength--;
                                }
                            }
                        }

                        break;
                    case 4089: // HeaderMCAtom
                        DebugLog2.logMessage(logLevel(1), "HeaderMCAtom\n");
                        // The header and footer shapes are captured only while the chosen master
                        // is read, and their text is removed from the current shape.
                        if ((slideHasNoMaster && storingMasterSlide) || (isTitleBodyLayout && storingMasterTitle)) {
                            headerShape = new TextRunState(currentShape);
                            headerParagraphRuns = new Vector();
                            headerParagraphRuns.addAll(formatter.pendingProps);
                            headerCharacterRuns = new Vector();
                            headerCharacterRuns.addAll(formatter.pendingCharProps);
                            DebugLog2.log(logLevel(1), "[%s" + "] from MCatom is placed into header\n", currentShape.text);
                            currentShape.text = null;
                        }
                        break;
                    case 4090: // FooterMCAtom
                        DebugLog2.logMessage(logLevel(1), "FooterMCAtom\n");
                        if ((slideHasNoMaster && storingMasterSlide) || (isTitleBodyLayout && storingMasterTitle)) {
                            footerShape = new TextRunState(currentShape);
                            footerParagraphRuns = new Vector();
                            footerParagraphRuns.addAll(formatter.pendingProps);
                            footerCharacterRuns = new Vector();
                            footerCharacterRuns.addAll(formatter.pendingCharProps);
                            DebugLog2.log(logLevel(1), "[%s" + "] from MCatom is placed into footer\n", currentShape.text);
                            currentShape.text = null;
                        }
                        break;
                    case 4091: // ExControlAtom
                        DebugLog2.logMessage(logLevel(1), "ExControlAtom\n");
                        break;

                    case 4117: // RTFDateTimeMCAtom
                        DebugLog2.logMessage(logLevel(1), "RTFDateTimeMCAtom\n");
                        break;

                    case 4121:
                        break;

                    case 5000:
                        DebugLog2.logMessage(logLevel(1), "ProgTags\n");
                        break;

                    case 5002:
                        DebugLog2.logMessage(logLevel(1), "ProgBinaryTag\n");
                        break;

                    case 5003:
                        DebugLog2.logMessage(logLevel(1), "BinaryTag\n");
                        // The version is forced to 0xF so the tag's children are read as a
                        // container.
                        recVer = 15; // descend into the children
                        break;

                    case 6000:
                        DebugLog2.logMessage(logLevel(1), "PrintOptions\n");
                        break;

                    case 6001: // [PersistPtrFullBlock]
                    {
                        DebugLog2.logMessage(logLevel(1), "[PersistPtrFullBlock]\n");
                        break;
                    }

                    case 6002: // [PersistPtrIncrementalBlock]
                    {
                        DebugLog2.logMessage(logLevel(1), "[PersistPtrIncrementalBlock]\n");
                        final int dw = pStream.getInt(pos);
                        // The 32-bit value is split into its high 12 bits and low 20 bits for
                        // logging.
                        DebugLog2.log(logLevel(1), "base=%d seq=%d\n", dw >> 20, dw & 0x000fffff);
                        break;
                    }

                    case 10001:
                        DebugLog2.logMessage(logLevel(1), "GScalingAtom\n");
                        break;

                    case 10002:
                        DebugLog2.logMessage(logLevel(1), "GrColorAtom\n");
                        break;

                    default:
                        DebugLog2.log(logLevel(1), "%04x: Ver=%d Inst=%d ", pos - 8, recVer, recInst);
                        DebugLog2.log(logLevel(1), "Type=%d %x Sz=%x\n", recType, recType, recLen);

                        break;
                } // switch( recType)
            } //atom branch

            // EndDocument ends the current record loop.
            if (recType == 1002) {
                finished = true;
            }

            // While storing masters, stop after the SlideAtom.
            if (recType == 1007 && slideListType == 1) {
                finished = true;
            }

            if (finished) {
                break;
            }

            // Pending text is emitted before entering a container so text from sibling records is
            // not merged; after the children, scopes tied to the container (main master,
            // headers/footers, kinsoku) are closed.
            if ((recVer == 0xF) && !skipChildren) {
                flushPendingText();
                DebugLog2.log(8, "$$ dumping records on type %d(" + getTypeName(recType) + ")\n", recType);
                DebugLog2.addIndent(8, 4);
                dumpRecords2(pStream, pos, pos + recLen, currentShape);

                if (recType == 2000) {
                    inMainMaster = false;
                }

                if (recType == 4057) { //HeadersAndFooters
                    headersFootersOpen = false;
                }

                if (recType == 4040) { //SrKinsoku
                    inKinsokuBlock = false;
                }
                DebugLog2.addIndent(8, -4);
            }

            pos += recLen;// Go to the next record.
        }

        // Emits any text the last record left in the current shape.
        flushPendingText();
    }

    /**
     * Writes a shape's text to the formatter, with its ruler as the master style, and then clears
     * it. Nothing is written during master replay or when the formatter does not accept output for
     * the current list depth.
     */
    public void flushText(TextRunState pShape) throws ParseException2 {
        if ((pShape != null) && (pShape.text != null) && !replayingMaster
                && formatter.isAlignStart(formatter.defaultDepth)) {
            DebugLog2.logMessage(logLevel(1), "Flushing a text...\n");
            pShape.style.colorScheme = drawCallback;
            formatter.masterStyle = (pShape.borderInfo == null) ? null : pShape.borderInfo.copy();
            emitText(pShape.text);
            pShape.text = null;
            pShape.bold = true;
        }
    }

    /**
     * Drops the captured header, footer, date and slide-number shapes and runs, and the formatted
     * date text, so the next master replay captures them afresh; the enabled flags are left as
     * they are.
     */
    void resetHeaderFooter() {
        headerShape = null;
        footerShape = null;
        dateTimeShape = null;
        slideNumberShape = null;
        headerParagraphRuns = new Vector();
        headerCharacterRuns = new Vector();
        footerParagraphRuns = new Vector();
        footerCharacterRuns = new Vector();
        dateTimeParagraphRuns = new Vector();
        dateTimeCharacterRuns = new Vector();
        slideNumberParagraphRuns = new Vector();
        slideNumberCharacterRuns = new Vector();
        dateTimeText = null;
    }

    /**
     * Like flushText, but keeps the shape's text after writing it.
     */
    public void printText(TextRunState shape) throws ParseException2 {
        if ((shape != null) && (shape.text != null) && !replayingMaster
                && formatter.isAlignStart(formatter.defaultDepth)) {
            DebugLog2.logMessage(logLevel(1), "Printing a text...\n");
            shape.style.colorScheme = drawCallback;
            formatter.masterStyle = (shape.borderInfo == null) ? null : shape.borderInfo.copy();
            emitText(shape.text);
            shape.bold = true;
        }
    }

    /**
     * Returns the settings of the first stored record, among the first pendingRecordCount, whose
     * index matches; returns null when none matches or nothing is stored.
     */
    public DrawingShape getDrawing(int userIndex) { // finds the drawing stored for the given index
        DrawingShape recalledStyle = null;
        int i = 0;

        /*
         * Search the stored records linearly.
         */
        if (pendingRecords.isEmpty() == false) {
            LoadState loadedStyle = (LoadState) pendingRecords.elementAt(0);
            for (i = 0; (i < pendingRecordCount); i++) {
                loadedStyle = (LoadState) pendingRecords.elementAt(i);
                if (loadedStyle.index == userIndex) {
                    break;
                }
            }

            if (i == pendingRecordCount) {
                return null;
            }

            recalledStyle = loadedStyle.settings;
        }

        return recalledStyle;
    }
}
