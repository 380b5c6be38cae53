/*
 * SKELETON
 */
package unnamed;

public class GraphicsContext {
}
