/*
 * SKELETON
 */
package unnamed;

public class SimpleGraphicsContext {
}
