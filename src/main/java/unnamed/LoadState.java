/*
 * Pairs a fixed PptRecordReader with mutable settings and index state.
 */
package unnamed;

class LoadState {

    final PptRecordReader source;

    LoadState(PptRecordReader source) {
        this.source = source;
    }

    DrawingShape settings;
    int index;


}
