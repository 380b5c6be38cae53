/*
 * SKELETON
 */
package unnamed;

public class FontMetricsRecord {
}
