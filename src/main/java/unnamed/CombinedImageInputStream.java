/*
 * SKELETON
 */
package unnamed;

public class CombinedImageInputStream {
}
