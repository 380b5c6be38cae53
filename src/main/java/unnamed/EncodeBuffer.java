/*
 * A buffer that an Encodable writes itself into.
 */
package unnamed;

public interface EncodeBuffer {
}
