/*
 * SKELETON
 */
package unnamed;

public class PaintContext {
}
