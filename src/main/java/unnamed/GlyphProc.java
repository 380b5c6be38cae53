/*
 * SKELETON
 */
package unnamed;

public class GlyphProc {
}
