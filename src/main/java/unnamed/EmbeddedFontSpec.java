/*
 * SKELETON
 */
package unnamed;

public class EmbeddedFontSpec {
}
