/*
 * TODO ArrayCodec
 */
package unnamed;

public interface ArrayCodec {
}
