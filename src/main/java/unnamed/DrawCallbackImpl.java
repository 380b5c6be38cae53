/*
 * Answers a shape-drawing host's callbacks by reading and changing the state of one
 * PptRecordReader. An anchor record sets the reader's current shape and its bounds, and a
 * client-data record finds its placeholder type. Client text is parsed through the reader's
 * dumpRecords2. On the master pass, shapes with placeholder types 7 to 10 are saved with the
 * formatter's runs into the reader's date/time, slide-number, footer and header fields.
 * recordShape later adds a copy of the saved shape for the current type to a ReplayBuffer, but
 * only after that shape has changed or while it is still undrawn.
 */
package unnamed;

import java.util.Vector;

public class DrawCallbackImpl extends ShapeHost {
    /**
     * Set only by setMasterBackground and returned unchanged by getMasterBackground, so it is null
     * until a master background has been saved.
     */
    private DrawingShape masterBackground;
    /**
     * Placeholder type from the most recent client-data record, or -1 when that record had none or
     * when an anchor has just been read; getReplayFilter returns it and recordShape branches on
     * it.
     */
    private int placeholderType;
    private PptRecordReader recordReader;

    DrawCallbackImpl(PptRecordReader pptRecordReader) {
        this.recordReader = pptRecordReader;
    }

    /**
     * Reinterprets the low 16 bits as signed, so an unsigned read of 65535 becomes -1 and 32768
     * becomes -32768; this lets the 8-byte anchor form carry negative coordinates.
     */
    private int toShort(int value) {
        return (short) value;
    }

    @Override
    BoundsRect getDefaultBounds() {
        // Bounds start at the origin and take the page width and height from the reader's context.
        BoundsRect bounds = new BoundsRect();
        bounds.top = 0;
        bounds.left = 0;
        // context is a static field, reached through the style state
        bounds.right = this.recordReader.context.pageWidth;
        bounds.bottom = this.recordReader.context.pageHeight;
        return bounds;
    }

    @Override
    void handleHostControl() {
    }

    @Override
    boolean isBackgroundRequested() {
        return this.recordReader.hasBackgroundFlag;
    }

    @Override
    DrawingShape getMasterBackground() {
        DebugLog2.logMessage(2, "Restoring master BG\n");
        return this.masterBackground;
    }

    @Override
    boolean isFollowingMaster() {
        return this.recordReader.showMasterObjects;
    }

    @Override
    boolean isReplayingMaster() {
        return this.recordReader.replayingMasterObjects;
    }

    @Override
    boolean isMasterPass() {
        return this.recordReader.inMainMaster;
    }

    @Override
    void replayMasterObjects() throws ParseException2 {
        this.recordReader.replayMasterObjects();
    }

    @Override
    void registerMasterShape(int shapeId, DrawingShape shape) {
        this.recordReader.addPendingRecord(shapeId, shape);
    }

    @Override
    void readClientTextbox(BinaryReader2 binaryReader, int start, int limit, TextRunState shape) throws ParseException2 {
        // Text is parsed unless master objects are being replayed while a placeholder is set; in
        // that case the text records are skipped and only the placeholder is cleared.
        if (!this.recordReader.replayingMasterObjects || this.recordReader.currentPlaceholder == null) {
            DebugLog2.logMessage(2, "Parsing host PPT text records\n");
            // The level-2 indent is saved so it can be put back after the nested parse, which logs
            // four columns deeper.
            int savedIndent = DebugLog2.indents[2];
            DebugLog2.setIndent(2, savedIndent + 4);
            // Text is cleared before parsing, so a non-null text afterwards means the records in
            // this span produced text; the placeholder checks below depend on that.
            this.recordReader.currentShape.text = null;
            // parsingHostText stays true only while dumpRecords2 runs and is reset before
            // returning.
            this.recordReader.parsingHostText = true;
            DebugLog2.logMessage(5, "$$ dumping records on hostText\n");
            DebugLog2.addIndent(8, 4);
            this.recordReader.dumpRecords2(binaryReader, start, limit, shape);
            DebugLog2.addIndent(8, -4);
            // On the master pass, types 7 and 8 always save the formatter's pending paragraph and
            // character runs, but save a shape copy only when text was produced. Types 9 and 10
            // save nothing at all unless text was produced.
            if (this.recordReader.inMainMaster) {
                if (!(this.recordReader.currentPlaceholder == null || this.recordReader.currentPlaceholder.type != 7)) {
                    // Fresh vectors are filled with addAll, so later additions to or clearing of
                    // the formatter's pending lists do not change the saved runs.
                    this.recordReader.dateTimeParagraphRuns = new Vector();
                    this.recordReader.dateTimeParagraphRuns.addAll(this.recordReader.formatter.pendingProps);
                    this.recordReader.dateTimeCharacterRuns = new Vector();
                    this.recordReader.dateTimeCharacterRuns.addAll(this.recordReader.formatter.pendingCharProps);
                    if (this.recordReader.currentShape.text != null) {
                        this.recordReader.dateTimeShape = new TextRunState(this.recordReader.currentShape);
                        DebugLog2.log(2, "[%s] from PH is placed into dateTime\n", this.recordReader.currentShape.text);
                    }
                }
                if (!(this.recordReader.currentPlaceholder == null || this.recordReader.currentPlaceholder.type != 8)) {
                    this.recordReader.slideNumberParagraphRuns = new Vector();
                    this.recordReader.slideNumberParagraphRuns.addAll(this.recordReader.formatter.pendingProps);
                    this.recordReader.slideNumberCharacterRuns = new Vector();
                    this.recordReader.slideNumberCharacterRuns.addAll(this.recordReader.formatter.pendingCharProps);
                    if (this.recordReader.currentShape.text != null) {
                        this.recordReader.slideNumberShape = new TextRunState(this.recordReader.currentShape);
                        DebugLog2.log(2, "[%s] from PH is placed into slideNumber\n", this.recordReader.currentShape.text);
                    }
                }
                if (!(this.recordReader.currentPlaceholder == null || this.recordReader.currentPlaceholder.type != 9)) {
                    if (this.recordReader.currentShape.text != null) {
                        this.recordReader.footerParagraphRuns = new Vector();
                        this.recordReader.footerParagraphRuns.addAll(this.recordReader.formatter.pendingProps);
                        this.recordReader.footerCharacterRuns = new Vector();
                        this.recordReader.footerCharacterRuns.addAll(this.recordReader.formatter.pendingCharProps);
                        this.recordReader.footerShape = new TextRunState(this.recordReader.currentShape);
                        DebugLog2.log(2, "[%s] from PH is placed into footer\n", this.recordReader.currentShape.text);
                    }
                }
                if (!(this.recordReader.currentPlaceholder == null || this.recordReader.currentPlaceholder.type != 10)) {
                    if (this.recordReader.currentShape.text != null) {
                        this.recordReader.headerParagraphRuns = new Vector();
                        this.recordReader.headerParagraphRuns.addAll(this.recordReader.formatter.pendingProps);
                        this.recordReader.headerCharacterRuns = new Vector();
                        this.recordReader.headerCharacterRuns.addAll(this.recordReader.formatter.pendingCharProps);
                        this.recordReader.headerShape = new TextRunState(this.recordReader.currentShape);
                        DebugLog2.log(2, "[%s] from PH is placed into header\n", this.recordReader.currentShape.text);
                    }
                }
                // Cleared after the master pass so the next shape does not inherit this
                // placeholder.
                this.recordReader.currentPlaceholder = null;
            }
            DebugLog2.setIndent(2, savedIndent);
            this.recordReader.parsingHostText = false;
            return;
        }
        // Replay path with a placeholder: the placeholder is dropped without reading the text
        // records.
        this.recordReader.currentPlaceholder = null;
    }

    @Override
    void initShape(DrawingShape shape) {
        shape.shown = true;
    }

    @Override
    boolean drawBlip(BinaryReader2 binaryReader, TextRunState shape) throws ParseException2 {
        return this.recordReader.pictureStore.convertBlip(shape);
    }

    @Override
    int getReplayFilter() {
        return this.placeholderType;
    }

    @Override
    void drawText(TextRunState shape) throws ParseException2 {
        DebugLog2.log(2, "Printing to the child or host defined location TLBR=%d,%d,%d,%d\n", shape.style.getTop(0), shape.style.getLeft(0), shape.style.getBottom(0), shape.style.getRight(0));
        this.recordReader.flushText(shape);
    }

    @Override
    void recordShape(ReplayBuffer replayBuffer) throws ParseException2 {
        // At most one saved placeholder shape is drawn per call: the branch for the current
        // placeholderType runs only if that kind is enabled, a shape was saved, and its fill is
        // marked modified or its line is not yet drawn.
        DrawingShape copyShape;
        LayoutHandler otherDrawingShape;
        if (this.placeholderType == 7 && this.recordReader.dateTimeEnabled && this.recordReader.dateTimeShape != null && (this.recordReader.dateTimeShape.style.fillStyle.modified || !this.recordReader.dateTimeShape.style.lineStyle.drawn)) {
            // The shape copy goes into the buffer followed by a page break. The flags are then
            // reset, so the same saved shape is not added again until something marks its fill
            // modified. For example, a footer with modified false and drawn false is drawn once
            // and drawn becomes true, so the next call logs "Do not draw".
            copyShape = this.recordReader.dateTimeShape.style.copyShape();
            otherDrawingShape = new LayoutHandler(copyShape);
            DebugLog2.log(2, ">Drawing master PH %d\n", this.placeholderType);
            replayBuffer.addShape(otherDrawingShape);
            replayBuffer.addPageBreak();
            this.recordReader.dateTimeShape.style.fillStyle.modified = false;
            this.recordReader.dateTimeShape.style.fillStyle.dirty = false;
            this.recordReader.dateTimeShape.style.lineStyle.drawn = true;
        } else if (this.placeholderType == 8 && this.recordReader.slideNumberEnabled && this.recordReader.slideNumberShape != null && (this.recordReader.slideNumberShape.style.fillStyle.modified || !this.recordReader.slideNumberShape.style.lineStyle.drawn)) {
            copyShape = this.recordReader.slideNumberShape.style.copyShape();
            otherDrawingShape = new LayoutHandler(copyShape);
            DebugLog2.log(2, ">Drawing master PH %d\n", this.placeholderType);
            replayBuffer.addShape(otherDrawingShape);
            replayBuffer.addPageBreak();
            this.recordReader.slideNumberShape.style.fillStyle.modified = false;
            this.recordReader.slideNumberShape.style.fillStyle.dirty = false;
            this.recordReader.slideNumberShape.style.lineStyle.drawn = true;
        } else if (this.placeholderType == 9 && this.recordReader.footerEnabled && this.recordReader.footerShape != null && (this.recordReader.footerShape.style.fillStyle.modified || !this.recordReader.footerShape.style.lineStyle.drawn)) {
            copyShape = this.recordReader.footerShape.style.copyShape();
            otherDrawingShape = new LayoutHandler(copyShape);
            DebugLog2.log(2, ">Drawing master PH %d\n", this.placeholderType);
            replayBuffer.addShape(otherDrawingShape);
            replayBuffer.addPageBreak();
            this.recordReader.footerShape.style.fillStyle.modified = false;
            this.recordReader.footerShape.style.fillStyle.dirty = false;
            this.recordReader.footerShape.style.lineStyle.drawn = true;
        } else if (this.placeholderType == 10 && this.recordReader.headerEnabled && this.recordReader.headerShape != null && (this.recordReader.headerShape.style.fillStyle.modified || !this.recordReader.headerShape.style.lineStyle.drawn)) {
            copyShape = this.recordReader.headerShape.style.copyShape();
            otherDrawingShape = new LayoutHandler(copyShape);
            DebugLog2.log(2, ">Drawing master PH %d\n", this.placeholderType);
            replayBuffer.addShape(otherDrawingShape);
            replayBuffer.addPageBreak();
            this.recordReader.headerShape.style.fillStyle.modified = false;
            this.recordReader.headerShape.style.fillStyle.dirty = false;
            this.recordReader.headerShape.style.lineStyle.drawn = true;
        } else {
            // Reached for any other placeholderType, including -1, or when the matching kind is
            // disabled, unsaved, or already drawn and unmodified.
            DebugLog2.log(2, ">Do not draw master PH %d\n", this.placeholderType);
        }
    }

    @Override
    void readClientAnchor(BinaryReader2 binaryReader, int start, int limit, TextRunState shape) {
        // The byte span picks the layout: 8 bytes hold four 16-bit values in top, left, right,
        // bottom order, and 16 bytes hold four 32-bit values in top, left, right, bottom order;
        // any other length leaves the bounds as they were.
        int length = limit - start;
        if (length == 8) {
            // Each coordinate passes through the reader's toTwips before it is stored; the 16-bit
            // form is sign-extended first through toShort.
            shape.style.setTop(this.recordReader.toTwips(toShort(binaryReader.getUnsignedShort(start))));
            shape.style.setLeft(this.recordReader.toTwips(toShort(binaryReader.getUnsignedShort(start + 2))));
            shape.style.setRight(this.recordReader.toTwips(toShort(binaryReader.getUnsignedShort(start + 4))));
            shape.style.setBottom(this.recordReader.toTwips(toShort(binaryReader.getUnsignedShort(start + 6))));
        } else if (length == 16) {
            shape.style.setTop(this.recordReader.toTwips(binaryReader.getInt(start)));
            shape.style.setLeft(this.recordReader.toTwips(binaryReader.getInt(start + 4)));
            shape.style.setRight(this.recordReader.toTwips(binaryReader.getInt(start + 8)));
            shape.style.setBottom(this.recordReader.toTwips(binaryReader.getInt(start + 12)));
        }
        // The shape becomes the reader's current shape, which readClientTextbox and readClientData
        // then read from and copy.
        this.recordReader.currentShape = shape;
        DebugLog2.log(2, "Host-defined location for shape type=%d ", shape.style.type);
        DebugLog2.log(2, "scaled with TLBR:%d/%d/%d/%d into myShape\n", shape.style.getTop(0), shape.style.getLeft(0), shape.style.getBottom(0), shape.style.getRight(0));
        // Reset so a placeholder type from an earlier shape does not carry over; readClientData
        // sets it again if this shape has one.
        this.placeholderType = -1;
    }

    @Override
    void setMasterBackground(DrawingShape shape) {
        // Keeps the result of copyShape rather than the passed shape itself.
        this.masterBackground = shape.copyShape();
        DebugLog2.logMessage(2, "Saving master BG\n");
    }

    @Override
    void applyAnchor(TextRunState shape) {
        this.recordReader.currentShape = shape;
    }

    @Override
    void readClientData(BinaryReader2 binaryReader, int start, int limit, TextRunState shape) throws ParseException2 {
        DebugLog2.logMessage(2, "Parsing host PPT data records\n");
        int savedIndent = DebugLog2.indents[2];
        DebugLog2.setIndent(2, savedIndent + 4);
        // These flags and the placeholder are reset before parsing, so only records inside this
        // span can set them; a null placeholder afterwards means the span had none.
        this.recordReader.textHeaderSeen = false;
        this.recordReader.currentPlaceholder = null;
        this.recordReader.roundTripShapeSeen = false;
        DebugLog2.logMessage(5, "$$ dumping records on hostData\n");
        DebugLog2.addIndent(5, 4);
        this.recordReader.dumpRecords2(binaryReader, start, limit, shape);
        DebugLog2.addIndent(5, -4);
        // The placeholder itself stays set here because readClientTextbox tests it and clears it
        // after the text is parsed.
        if (this.recordReader.currentPlaceholder != null) {
            this.placeholderType = this.recordReader.currentPlaceholder.type;
        } else {
            this.placeholderType = -1;
        }
        // On the master pass, each placeholder type saves a copy of the current shape with its
        // text cleared. Date/time copies all pending runs, slide number keeps one copy of the
        // current paragraph props and one snapshot of the current character props, and footer and
        // header save no runs here.
        if (this.recordReader.inMainMaster) {
            if (!(this.recordReader.currentPlaceholder == null || this.recordReader.currentPlaceholder.type != 7)) {
                this.recordReader.dateTimeShape = new TextRunState(this.recordReader.currentShape);
                this.recordReader.dateTimeShape.text = null;
                this.recordReader.dateTimeParagraphRuns = new Vector();
                this.recordReader.dateTimeParagraphRuns.addAll(this.recordReader.formatter.pendingProps);
                this.recordReader.dateTimeCharacterRuns = new Vector();
                this.recordReader.dateTimeCharacterRuns.addAll(this.recordReader.formatter.pendingCharProps);
            }
            if (!(this.recordReader.currentPlaceholder == null || this.recordReader.currentPlaceholder.type != 8)) {
                this.recordReader.slideNumberShape = new TextRunState(this.recordReader.currentShape);
                this.recordReader.slideNumberShape.text = null;
                this.recordReader.slideNumberParagraphRuns = new Vector();
                this.recordReader.slideNumberParagraphRuns.addElement(this.recordReader.formatter.currentProps.copy());
                this.recordReader.slideNumberCharacterRuns = new Vector();
                this.recordReader.slideNumberCharacterRuns.addElement(new ContextSnapshot(this.recordReader.formatter.currentCharProps));
            }
            if (!(this.recordReader.currentPlaceholder == null || this.recordReader.currentPlaceholder.type != 9)) {
                this.recordReader.footerShape = new TextRunState(this.recordReader.currentShape);
                this.recordReader.footerShape.text = null;
            }
            if (!(this.recordReader.currentPlaceholder == null || this.recordReader.currentPlaceholder.type != 10)) {
                this.recordReader.headerShape = new TextRunState(this.recordReader.currentShape);
                this.recordReader.headerShape.text = null;
            }
        }
        // Only level 2 needs restoring; the level-5 indent was already balanced by the paired
        // addIndent calls.
        DebugLog2.setIndent(2, savedIndent);
    }

    @Override
    int getTextIndex(int i) {
        // The argument is ignored: the result is the current shape's parentId, or -1 when no shape
        // has been set.
        return this.recordReader.currentShape != null ? this.recordReader.currentShape.parentId : -1;
    }

    @Override
    public void resolveFontColor(TextStyle2 fontRun) {
        int[] scheme;
        // The colour scheme is levelFlags while the master is being replayed and levelCounters
        // otherwise; this tests replayingMaster, not replayingMasterObjects.
        if (this.recordReader.replayingMaster) {
            scheme = this.recordReader.formatter.levelFlags;
        } else {
            scheme = this.recordReader.formatter.levelCounters;
        }
        String str = this.recordReader.replayingMaster ? "master" : "local";
        // The top byte decides how charGroup is read: 254 keeps the low 24 bits, 8 indexes the
        // scheme by the low 3 bits, 1 to 7 index it by the top byte itself, and any other value
        // keeps charGroup as is. For example, 0x08000003 gives scheme[3], 0xFE123456 gives
        // 0x00123456, and 0x03000000 gives scheme[3].
        int i2 = (fontRun.charGroup >> 24) & 255;
        int i3 = fontRun.charGroup & 7;
        DebugLog2.log(2, "Font color (%s)= ", str);
        DebugLog2.log(2, "0x%X ->", fontRun.charGroup);
        fontRun.color = fontRun.charGroup;
        if (i2 == 254) {
            fontRun.color &= 16777215;
        }
        if (i2 == 8) {
            fontRun.color = scheme[i3];
        }
        if (i2 > 0 && i2 < 8) {
            fontRun.color = scheme[i2];
        }
        // fillIndex always ends up equal to the resolved colour.
        fontRun.fillIndex = fontRun.color;
        DebugLog2.log(2, " 0x%X\n", fontRun.color);
    }

    @Override
    public int resolveColor(int color) {
        int[] scheme;
        if (this.recordReader.replayingMaster) {
            scheme = this.recordReader.formatter.levelFlags;
        } else {
            scheme = this.recordReader.formatter.levelCounters;
        }
        // Bit 27 marks a scheme reference whose low 4 bits are the index, so 0x08000005 gives
        // scheme[5]; a colour without that bit is returned unchanged.
        if ((134217728 & color) != 0) {
            return scheme[color & 15];
        }
        return color;
    }

    @Override
    DrawingShape findMasterShape(int shapeId) {
        // Master shapes registered through registerMasterShape as pending records are looked up
        // here by the same id through getDrawing.
        return this.recordReader.getDrawing(shapeId);
    }
}
