/*
 * One placeholder of a binary slide (its OEPlaceHolderAtom): the placeholder type and size, and
 * the text shape saved for it so that the text can be drawn again in its place.
 */
package unnamed;

class Placeholder {
    final PptRecordReader reader;
    int type;
    int size;
    TextRunState textShape;

    Placeholder(PptRecordReader reader) {
        this.reader = reader;
    }
}
