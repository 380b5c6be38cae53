/*
 * SKELETON
 */
package unnamed;

public class FontDocument {
}
