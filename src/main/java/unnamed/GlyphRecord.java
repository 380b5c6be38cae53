/*
 * SKELETON
 */
package unnamed;

public class GlyphRecord {
}
