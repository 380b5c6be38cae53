/*
 * SKELETON
 */
package unnamed;

public class SimpleFont {
}
