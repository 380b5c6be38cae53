/*
 * The source that a BufferState keeps next to its counters; no file reads a member of it.
 */
package unnamed;

class BufferSource {
}
