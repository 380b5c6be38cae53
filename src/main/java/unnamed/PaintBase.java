/*
 * SKELETON
 */
package unnamed;

public class PaintBase {
}
