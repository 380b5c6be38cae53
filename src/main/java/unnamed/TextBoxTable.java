/*
 * Builds a table of character positions that bound text boxes and replays one box's text through
 * the document's table builder. The constructor reads a start offset and end value from the table
 * stream, then reads one position per entry from the fat stream plus a closing position.
 * parseTextBox takes entries i and i+1 as the inclusive range of box i, shifts it by baseOffset,
 * and writes it as table or paragraph content. The shared debug indent is raised by 4 around the
 * loop.
 */
package unnamed;

public class TextBoxTable {
    private int count = 0;
    private int baseOffset;
    private DocumentContext documentStream;
    private PieceIterator textRange;
    private ReferenceHolder[] textBoxEntries;

    /**
     * Creates the text box table.
     *
     * @param documentContext client document stream
     * @param extractor        text extractor
     */
    TextBoxTable(final DocumentContext documentContext, final WordTextExtractor extractor, final PieceIterator pieceTable, int baseOffset) {
        int start = documentContext.tableStream.getInt(602);
        int end = documentContext.tableStream.getInt(606);
        this.baseOffset = baseOffset;

        documentStream = documentContext;

        int i;
        this.textRange = new PieceIterator(pieceTable);

        // Count is (end - 4) / 26, e.g. end 56 gives 2 entries; a negative start or end below 4
        // gives none, leaving only the closing entry.
        int entries = (start >= 0 && end >= 4) ? (end - 4) / 26 : 0;

        // The extra slot holds the closing position, so every box i has an entry i+1 marking its
        // end.
        ReferenceHolder[] textBoxes = new ReferenceHolder[entries + 1];
        this.textBoxEntries = textBoxes;

        for (i = 0; i < entries; ++i) {
            int pos = start + 4 + entries * 4 + i * 22;

            ReferenceHolder temp = new ReferenceHolder(this);
            int pos2 = start + i * 4;
            temp.cp = documentContext.fatStream.getInt(pos2);

            textBoxes[i] = temp;
        } // for

        // closing entry that ends the last text box
        ReferenceHolder temp = new ReferenceHolder(this);
        int pos2 = start + entries * 4;
        temp.cp = documentContext.fatStream.getInt(pos2);
        this.count = i;
        // count ends at entries + 1, with the closing entry last.
        this.textBoxEntries[this.count++] = temp;
    }

    void parseTextBox(int textBoxIndex) throws ParseException2 {
        int indentSave;

        // Validate the text box index
        {
            // Rejects the closing entry as a box index, since a box needs a following entry for
            // its end.
            if (textBoxIndex < 0 || textBoxIndex + 1 >= this.textBoxEntries.length) {
                throw new ParseException2("Bogus tbi in ParseTextBoxes");
            }
        }

        {
            int first_cp = this.textBoxEntries[textBoxIndex].cp;
            // One before the next box's start, making the range inclusive.
            int last_cp = this.textBoxEntries[textBoxIndex + 1].cp - 1;
            RenderState3 renderCtx;

            // Extract text from the text box
            indentSave = DebugLog2.indents[2];
            DebugLog2.setIndent(2, indentSave + 4);

            textRange.seek(first_cp + baseOffset);
            textRange.setCpLimit(last_cp + baseOffset);

            // Each pass reads row properties; fitToPage selects table output, otherwise
            // paragraphs, and the loop stops once the iterator, passed to both writers, is no
            // longer valid.
            while (textRange.isValid()) {
                renderCtx = this.documentStream.tableBuilder.readRowProps(textRange);
                if (renderCtx.fontState.fitToPage) {
                    this.documentStream.tableBuilder.writeTable(textRange, renderCtx);
                } else {
                    this.documentStream.tableBuilder.writeParagraphs(textRange, renderCtx);
                }
            }

            DebugLog2.setIndent(2, indentSave);
        }
    }

} // end class TextBoxTable
