/*
 * SKELETON
 */
package unnamed;

public class GlyphTableParser {
}
