/*
 * SKELETON
 */
package unnamed;

public class DecodedBitmap {
}
