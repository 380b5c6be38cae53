/*
 * SKELETON
 */
package unnamed;

public class DrawingSurface {
}
