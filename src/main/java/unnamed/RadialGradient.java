/*
 * SKELETON
 */
package unnamed;

public class RadialGradient {
}
