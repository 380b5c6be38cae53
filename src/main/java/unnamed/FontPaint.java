/*
 * SKELETON
 */
package unnamed;

public class FontPaint {
}
