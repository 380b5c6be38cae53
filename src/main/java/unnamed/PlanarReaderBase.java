/*
 * SKELETON
 */
package unnamed;

public class PlanarReaderBase {
}
