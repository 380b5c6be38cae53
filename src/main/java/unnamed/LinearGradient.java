/*
 * SKELETON
 */
package unnamed;

public class LinearGradient {
}
