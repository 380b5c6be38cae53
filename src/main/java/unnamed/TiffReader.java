/*
 * SKELETON
 */
package unnamed;

public class TiffReader {
}
