/*
 * SKELETON
 */
package unnamed;

public class GlyphLayout {
}
