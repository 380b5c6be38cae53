/*
 * SKELETON
 */
package unnamed;

public class GlyphMatch {
}
