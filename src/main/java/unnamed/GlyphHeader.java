/*
 * SKELETON
 */
package unnamed;

public class GlyphHeader {
}
