package unnamed;

public class PieceIterator
{

    private boolean startsPara;

    private int flags = 0;

    private int complexErrors = 0;

    int cpPos;

    private int pieceIdx;

    private int nextPieceCp;

    // Dependencies
    private DocumentContext doc;
    private BinaryReader2 wordStream;
    private BinaryReader2 tableStream;

    // Variables updated during scan.
    int fc;
    int textIdx;
    int paraIdx;
    char curChar;
    char prevChar;
    private int cpLimit;

    // Table of pieces in the document, shared by all iterators.
    private static ParseCursor[] pieces;
    private static int pieceCount;

    PieceIterator(PieceIterator rhs)
    {
        this.cpPos = rhs.cpPos;
        this.startsPara = rhs.startsPara;
        this.pieceIdx = rhs.pieceIdx;
        this.nextPieceCp = rhs.nextPieceCp;
        this.doc = rhs.doc;
        this.wordStream = rhs.wordStream;
        this.tableStream = rhs.tableStream;

        this.fc = rhs.fc;
        this.textIdx = rhs.textIdx;
        this.paraIdx = rhs.paraIdx;
        this.curChar = rhs.curChar;
        this.prevChar = rhs.prevChar;
        this.cpLimit = rhs.cpLimit;
    }

    /*
     * Create an iterator over the entire document, and initialize it at cp = 0
     */
    PieceIterator(DocumentContext parser) throws ParseException
    {
        if (doc == null) {
            loadPieces(parser);
        }

        // Initialize iterator position at beginning (cp=0).
        cpPos = 0;
        pieceIdx = 0;
        if (pieceIdx >= pieceCount - 1) {
            nextPieceCp = 0;
        } else {
            nextPieceCp = pieces[pieceIdx + 1].position;
        }
        this.fc = pieces[pieceIdx].start;
        this.textIdx = 0;
        this.paraIdx = 0;
        this.prevChar = 0;
        if (pieces[pieceIdx].finished) {
            this.curChar = (char) wordStream.getShort(fc);
        } else {
            this.curChar = (char) wordStream.getByte(fc);
        }
        this.cpLimit = 0;
    }

    private int paraFlag(int f)
    {
        return ((flags & f) != 0) ? 2 : 0;
    }

    /*
     * Check if current position in piece is at the start of a paragraph, and
     * update the paragraph table index. Uses the current (fc,paraIdx) position
     * to perform the check.
     */
    private void advanceRun()
    {
        if (pieces[pieceIdx].start == fc) {
            startsPara = pieces[pieceIdx].closed;
        } else {
            int idx = findParaIndex(fc, paraIdx);
            startsPara = (fc == doc.tableBuilder.ranges[idx].readPos);
        }

        // Make sure we are not at a fc in a new piece
        int pi = pieceIdx;
        int f = fc;
        for (;;) {
            paraIdx = findParaIndex(f, paraIdx);
            paraIdx = paraIdx + 1;

            while ((paraIdx < doc.tableBuilder.pieceCount)
                && (doc.tableBuilder.ranges[paraIdx + 1].readPos <= f)) {

                paraIdx++;
            }

            if ((paraIdx >= doc.tableBuilder.pieceCount)
                || (doc.tableBuilder.ranges[paraIdx].readPos <= pieces[pi].depth)) {

                break;
            }

            pi = pi + 1;
            f = pieces[pi].start;
        }
        paraIdx = paraIdx - 1;
    }

    /*
     * Reset/clear the piece table
     */
    public static void reset()
    {
        pieces = null;
        pieceCount = 0;
    }

    /*
     * Load the piece table
     */
    private void loadPieces(DocumentContext parser) throws ParseException
    {
        this.doc = parser;
        this.wordStream = parser.mainStream;
        this.tableStream = parser.tableStream;

        int clx = wordStream.getInt(0x1a2); // get complex index
        int clxOut = clx + wordStream.getInt(0x1a6); // get limit
        pieceCount = 0;

        while (clx < clxOut) {
            // Get next record in the complex table.
            int blk = tableStream.getByte(clx++);

            if (blk == 1) {
                // This is a record in the prggrl table. Skip it.
                DebugLog2.log(2, "!!! Can't handle complex prggrl index=%d\n", complexErrors);

                int count = tableStream.getShort(clx);
                clx = clx + count + 2; // Skip it.
                complexErrors++;
            } else if (blk == 2) {
                // This is the piece table.
                int pcfbSize = tableStream.getInt(clx);
                clx += 4;
                if (pcfbSize < 4 || pcfbSize > clxOut - clx) {
                    throw new ParseException("Invalid piece table size");
                }
                final int pieces2 = (pcfbSize - 4) / 12;
                if (pieceCount != 0) {
                    throw new ParseException(
                        "Don't implement multiple piece tables");
                }

                pieces = new ParseCursor[pieces2 + 1];

                // Walk all pieces within the piece table: the cp array comes
                // first, followed by the 8-byte piece descriptors.
                pieceCount = 0;
                int cpOffset = clx;
                int fcLim = (pieces2 + 1) * 4 + cpOffset;
                clx = cpOffset + pcfbSize;
                while (fcLim < clx && pieceCount < pieces2) {
                    ParseCursor piece = new ParseCursor(this);
                    piece.position = tableStream.getInt(cpOffset);
                    cpOffset += 4;
                    piece.start = tableStream.getInt(fcLim + 2);
                    piece.finished = true;
                    if ((piece.start & 0x40000000) != 0) {
                        piece.finished = false;
                        piece.start &= ~0x40000000;
                        piece.start /= 2;
                    }

                    int prm = tableStream.getShort(fcLim + 6);
                    if ((prm & 1) == 1) {
                        piece.mark = (prm >> 1) & 0x7fff;
                    } else if (prm != 0) {
                        DebugLog2.log(2, "Skipping simple prm=0x%x piece=%d\n", prm, pieceCount);
                    }
                    fcLim += 8;

                    pieces[pieceCount++] = piece;

                } // Get next piece (fc,fcLim)

                // Get final piece. It only holds the limit cp.
                ParseCursor lastPiece = new ParseCursor(this);
                lastPiece.position = tableStream.getInt(cpOffset);
                pieces[pieceCount] = lastPiece;

                // At this point, the pieces have fc information.
                // Now walk the pieces, and initialize depth and paragraph starts.
                int paraIdx = 0;
                boolean prevStartsPara = true;
                for (int i = 0; i < pieceCount; i++) {
                    ParseCursor piece = pieces[i];
                    // Fix last fc
                    int page = pieces[i + 1].position - piece.position;
                    int fc = piece.start;
                    piece.depth = fc + page * (piece.finished ? 2 : 1);
                    piece.closed = prevStartsPara;

                    DebugLog2.log(paraFlag(1), "Piece %d startsPara=%d ", i,
                        ((piece.closed != false) ? 1 : 0));
                    DebugLog2.log(paraFlag(1), "cp=%d fc=%d fcLim=%d is16=%d\n", piece.position,
                        piece.start, piece.depth, ((piece.finished != false) ? 1 : 0));

                    if ((flags & 1) != 0) {
                        // Print complexes.
                        paraIdx = findParaIndex(piece.start, paraIdx);
                        for (; paraIdx <= doc.tableBuilder.pieceCount; paraIdx++) {
                            int paraFc = doc.tableBuilder.ranges[paraIdx].readPos;
                            if (paraFc > piece.depth) {
                                break;
                            }
                            DebugLog2.log(2, "  pi=%d fc=%d\n", paraIdx, paraFc);
                        }

                        int textIdx = findTextIndex(piece.start, 0);
                        for (; textIdx <= doc.textExtractor.runIndex; textIdx++) {
                            int startFc = doc.textExtractor.charRuns[textIdx].first;
                            if (startFc > piece.depth) {
                                break;
                            }
                            DebugLog2.log(2, "  ti=%d fc=%d\n", textIdx, startFc);
                        }
                    }
                    paraIdx = findParaIndex(piece.depth, paraIdx);
                    prevStartsPara = (doc.tableBuilder.ranges[paraIdx].readPos == piece.depth);
                } // Next piece

            } else {
                DebugLog2.log(4, "!!! Unknown complex block type %d\n", blk);
                throw new ParseException("Unknown complex block type");
            }

        } // Get next complex block(clx)
    }

    /*
     * Find the index for 'fc' in the paragraph table. The entry with index
     * 'i' covers [entries[i].fc, entries[i+1].fc). Start searching from
     * approximately rough index.
     */
    private int findParaIndex(int fc, int rough)
    {
        if (rough > doc.tableBuilder.pieceCount) {
            rough = doc.tableBuilder.pieceCount; // clamp to last index
        }

        // Scan above the rough index
        while (rough + 1 < doc.tableBuilder.pieceCount) {
            if (fc < doc.tableBuilder.ranges[rough + 1].readPos) {
                break;
            }
            rough = rough + 1;
        }

        // Scan below the rough index
        while (rough > 0) {
            if (fc >= doc.tableBuilder.ranges[rough].readPos) {
                break;
            }
            rough = rough - 1;
        }

        return rough;
    }

    /*
     * Find the index for 'fc' in the text table. The entry with index 'i'
     * covers [entries[i].fc, entries[i+1].fc). Start searching from
     * approximately rough index.
     */
    private int findTextIndex(int fc, int rough)
    {
        if (rough > doc.textExtractor.runIndex) {
            rough = doc.textExtractor.runIndex;
        }

        // Scan above the rough index
        while (rough + 1 < doc.textExtractor.runIndex) {
            if (fc < doc.textExtractor.charRuns[rough + 1].first) {
                break;
            }
            rough = rough + 1;
        }

        // Scan below the rough index
        while (rough > 0) {
            if (fc >= doc.textExtractor.charRuns[rough].first) {
                break;
            }
            rough = rough - 1;
        }
        return rough;
    }

    /*
     * Return the piece index that the iterator is currently on.
     */
    int getPieceIndex()
    {
        return pieceIdx;
    }

    /*
     * Return the total number of pieces in the table.
     */
    int getPieceCount()
    {
        return pieceCount;
    }

    /*
     * Return whether char at current position starts a paragraph
     */
    boolean startsParagraph()
    {
        return startsPara;
    }

    /*
     * advance by one character
     */
    void advance()
    {
        cpPos++;
        if (pieces[pieceIdx].finished) {
            fc += 2;
        } else {
            fc++;
        }

        // Speed optimization: Speed up search. We already have last
        // position of table index, just use it.
        int newText = textIdx;

        for (;;) {
            if (cpPos >= cpLimit) {
                curChar = 0;
                return;
            }

            // Check if we have crossed a span in the text table.
            newText = findTextIndex(fc, newText);
            if (doc.textExtractor.charRuns[newText].first == fc) {
                textIdx = newText;
            }

            // If we have crossed into a new piece, get the appropriate piece in
            // fc.
            if ((cpPos >= nextPieceCp) && ((pieceIdx + 1 < pieceCount))) {
                pieceIdx++;

                if (pieceIdx + 1 >= pieceCount) {
                    // At end of pieces.
                    nextPieceCp = 0;
                } else {
                    nextPieceCp = pieces[pieceIdx + 1].position;
                }
                fc = pieces[pieceIdx].start;
                continue;
            }
            break;
        }

        //
        // At new advanced position.
        //
        advanceRun();

        // Get the char at the position
        prevChar = curChar;
        if (pieces[pieceIdx].finished) {
            curChar = (char) wordStream.getShort(fc);
        } else {
            curChar = (char) wordStream.getByte(fc);
        }
    }

    /*
     * Skip the current run by advancing till the run spans change
     */
    void skipRun()
    {
        // Advance through the current run span. Stop at end of span.
        final int startParaIdx = paraIdx;
        while (isValid() && (paraIdx == startParaIdx)) {
            advance();
        }
    }

    /*
     * Return the sprm/depth prm value for the given piece index
     */
    int getPrm(int pi)
    {
        return pieces[pi].mark;
    }

    /*
     * Seek to the given cp
     */
    void seek(int cp)
    {
        cpPos = cp;
        pieceIdx = 0; // Start with the the first piece.
        while (pieceIdx + 1 < pieceCount) {
            if (pieces[pieceIdx + 1].position <= cpPos) {
                pieceIdx++;
            } else {
                break;
            }
        }

        if (pieceIdx + 1 >= pieceCount) {
            // At end of pieces.
            nextPieceCp = 0;
        } else {
            nextPieceCp = pieces[pieceIdx + 1].position;
        }

        // Get the fc of the cp within the piece
        int count = cpPos - pieces[pieceIdx].position;
        if (pieces[pieceIdx].finished) {
            count *= 2;
        }
        fc = pieces[pieceIdx].start + count;

        // Get the location pointer.
        textIdx = findTextIndex(fc, textIdx);

        // Get the span pointer.
        advanceRun();

        // Character at position
        if (pieces[pieceIdx].finished) {
            curChar = (char) wordStream.getShort(fc);
        } else {
            curChar = (char) wordStream.getByte(fc);
        }
        prevChar = 0;
        cpLimit = 0; // Not iterating
    }

    /*
     * Set the limit for iterator
     */
    void setCpLimit(int lim)
    {
        cpLimit = lim;
    }

    /*
     * Return true if the piece at 'index' starts a paragraph
     */
    boolean pieceStartsPara(int idx)
    {
        return pieces[idx].closed;
    }

    /* Return whether iterator has valid character */
    boolean isValid()
    {
        return cpPos < cpLimit;
    }

}
