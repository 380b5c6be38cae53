/*
 * SKELETON
 */
package unnamed;

public class BmpFileHeader {
}
