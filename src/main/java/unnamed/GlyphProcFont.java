/*
 * SKELETON
 */
package unnamed;

public class GlyphProcFont {
}
