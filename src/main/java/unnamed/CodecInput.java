/*
 * TODO CodecInput
 */
package unnamed;

public interface CodecInput {
}
