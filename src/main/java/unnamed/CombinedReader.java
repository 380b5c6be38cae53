/*
 * SKELETON
 */
package unnamed;

public class CombinedReader {
}
