/*
 * Groups mutable int positions and a string, tied at construction to a ListTableReader; owner is
 * the only final field.
 */
package unnamed;

class TextRunState2 {
    int runStart;
    int glyphCount;
    int charCount;
    int depth;
    int start;
    String runText;
    int runEnd;

    int lineIndex;
    int lineOffset;

    final ListTableReader owner;

    TextRunState2(ListTableReader listTableReader) {
        owner = listTableReader;
    }
}
