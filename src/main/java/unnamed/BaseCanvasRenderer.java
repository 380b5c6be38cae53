/*
 * SKELETON
 */
package unnamed;

public class BaseCanvasRenderer {
}
