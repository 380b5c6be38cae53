/*
 * SKELETON
 */
package unnamed;

public class GraphicElement {
}
