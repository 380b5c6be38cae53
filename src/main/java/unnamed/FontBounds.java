/*
 * SKELETON
 */
package unnamed;

public class FontBounds {
}
