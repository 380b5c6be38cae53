/*
 * SKELETON
 */
package unnamed;

public class BitmapCoreHeader {
}
