/*
 * SKELETON
 */
package unnamed;

public class PointTransform {
}
