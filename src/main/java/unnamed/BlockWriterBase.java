/*
 * SKELETON
 */
package unnamed;

public class BlockWriterBase {
}
