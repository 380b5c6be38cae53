/*
 * SKELETON
 */
package unnamed;

public class GlyphSubset {
}
