/*
 * The state that an IdentifiedObject codes a frame with.
 */
package unnamed;

public interface CodecState {
}
