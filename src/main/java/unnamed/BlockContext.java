/*
 * The state that a StreamDecoder keeps between the blocks of one stream.
 */
package unnamed;

public interface BlockContext {
}
