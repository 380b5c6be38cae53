/*
 * SKELETON
 */
package unnamed;

public class GlyphItem {
}
