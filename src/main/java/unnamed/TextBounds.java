/*
 * SKELETON
 */
package unnamed;

public class TextBounds {
}
