/*
 * Mutable state for one StreamSource: started and closed flags plus a LayoutBlock buffer created
 * fresh with each instance.
 */
package unnamed;

class StreamState {
    boolean started;
    boolean closed;
    final StreamSource source;
    LayoutBlock buffer;

    StreamState(StreamSource source) {
        this.source = source;
        buffer = new LayoutBlock();
    }

}
