/*
 * SKELETON
 */
package unnamed;

public class GlyphEncoder {
}
