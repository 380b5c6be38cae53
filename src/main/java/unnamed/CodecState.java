/*
 * CodecState: TODO-DESC
 */
package unnamed;

public interface CodecState {
}
