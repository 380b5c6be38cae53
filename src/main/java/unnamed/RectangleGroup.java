/*
 * SKELETON
 */
package unnamed;

public class RectangleGroup {
}
