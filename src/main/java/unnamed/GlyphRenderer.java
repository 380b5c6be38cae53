/*
 * SKELETON
 */
package unnamed;

public class GlyphRenderer {
}
