/*
 * Renders one header or footer story. A table of int boundaries in the table stream gives each
 * index a character range. process walks that range with a PieceIterator and sends each table row,
 * frame or paragraph to the document's table builder, with the processing flag set while it runs.
 */
package unnamed;

public class HeaderFooter3 {
    private boolean processing;
    private int baseOffset;
    private DocumentContext document;
    private PieceIterator cursor;

    HeaderFooter3( DocumentContext document, int baseOffset, int flags )
            throws ParseException2 {
        this.document = document;
        this.baseOffset = baseOffset;
        this.processing = false;
        this.cursor = new PieceIterator( document );
    }

    boolean isProcessing() {
        return processing;
    }

    int getBaseOffset() {
        return baseOffset;
    }

    /**
     * The int at 242 in the main stream locates the boundary array in the table stream, and the
     * int at 246 divided by 4, minus 2, bounds the index. Entry i spans boundary i to boundary i+1
     * and counts only if that span is positive.
     */
    boolean hasEntry( int index ) {
        BinaryReader2 tableStream = document.tableStream;
        int base = document.mainStream.getInt( 242 );
        return index < (document.mainStream.getInt( 246 ) / 4 - 2)
                && tableStream.getInt( index * 4 + base + 4 ) - tableStream.getInt( base + index * 4 ) > 0;
    }

    void process( int index, int offset )
            throws ParseException2 {
        if ( index < 0 ) {
            return;
        }
        processing = true;
        RenderState3 state;
        int start;
        int length;
        int indentation;
        BinaryReader2 tableStream = document.tableStream;
        int base = document.mainStream.getInt( 242 );
        if ( index < (document.mainStream.getInt( 246 ) / 4 - 2) ) {
            // Example: baseOffset 1000 with boundaries 20 and 35 gives start 1020, length 15 and
            // an inclusive limit of 1034.
            start = baseOffset + tableStream.getInt( index * 4 + base );
            length = tableStream.getInt( index * 4 + base + 4 ) - tableStream.getInt( base + index * 4 );
            if ( length > 0 ) {
                DebugLog2.log(2, ">Header/Footer index=%d offset=%d\n", index, offset );
                // The data stream offset and the debug indent are changed here and put back once
                // the loop completes.
                document.dataStream.pushOffset( offset );
                cursor.seek(start);
                cursor.setCpLimit( length + start - 1 );
                indentation = DebugLog2.indents[2];
                DebugLog2.setIndent( 2, indentation + 4 );
                while ( cursor.isValid() ) {
                    state = document.tableBuilder.readRowProps(cursor);
                    if ( state.textParams.inTable ) {
                        document.tableBuilder.writeTable(cursor, state);
                    } else if ( state.underlineFlag ) {
                        document.tableBuilder.convertFrame2(cursor, state);
                    } else {
                        document.tableBuilder.writeParagraphs(cursor, state);
                    }
                }
                document.dataStream.popOffset();
                DebugLog2.setIndent( 2, indentation );
            }
            processing = false;
        }
    }
}
