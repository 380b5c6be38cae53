/*
 * TODO SeekableInput
 */
package unnamed;

public interface SeekableInput {
}
