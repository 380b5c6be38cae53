/*
 * BlockCodec: TODO-DESC
 */
package unnamed;

public interface BlockCodec {
}
