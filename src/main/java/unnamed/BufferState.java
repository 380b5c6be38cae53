/*
 * Holds counters for one BufferSource, which is fixed at construction.
 */
package unnamed;

class BufferState {
  int pendingIn;
  int pendingOut;
  int count;

  final BufferSource source;

  BufferState(BufferSource source) {
    this.source = source;
  }
}
