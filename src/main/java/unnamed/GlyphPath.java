/*
 * SKELETON
 */
package unnamed;

public class GlyphPath {
}
