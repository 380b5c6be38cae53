/*
 * SKELETON
 */
package unnamed;

public class VerticalMetric {
}
