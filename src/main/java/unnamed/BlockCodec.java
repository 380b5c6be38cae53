/*
 * An entry that a SliceHeader keeps by its number.
 */
package unnamed;

public interface BlockCodec {
}
