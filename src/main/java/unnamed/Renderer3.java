/*
 * SKELETON
 */
package unnamed;

public class Renderer3 {
}
