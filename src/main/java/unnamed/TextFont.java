/*
 * SKELETON
 */
package unnamed;

public class TextFont {
}
