/*
 * SKELETON
 */
package unnamed;

public class ShapeContext {
}
