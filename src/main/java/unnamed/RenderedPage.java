/*
 * SKELETON
 */
package unnamed;

public class RenderedPage {
}
