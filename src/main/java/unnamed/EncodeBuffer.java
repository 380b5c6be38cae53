/*
 * EncodeBuffer: TODO-DESC
 */
package unnamed;

public interface EncodeBuffer {
}
