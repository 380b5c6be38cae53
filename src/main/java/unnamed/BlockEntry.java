/*
 * SKELETON
 */
package unnamed;

public class BlockEntry {
}
