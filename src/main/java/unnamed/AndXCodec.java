/*
 * TODO AndXCodec
 */
package unnamed;

public class AndXCodec {
}
