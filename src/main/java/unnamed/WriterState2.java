/*
 * Groups a matcher context, a pending counter and a new Drawing buffer.
 */
package unnamed;

class WriterState2 {
    int pending;
    final FsaMatcher context;
    Drawing buffer;

    WriterState2(final FsaMatcher context) {
        this.context = context;
        this.buffer = new Drawing();
    }
}
