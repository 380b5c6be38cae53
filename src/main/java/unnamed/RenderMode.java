/*
 * SKELETON
 */
package unnamed;

public class RenderMode {
}
