/*
 * SKELETON
 */
package unnamed;

public class GlyphPoint {
}
