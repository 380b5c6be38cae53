/*
 * SKELETON
 */
package unnamed;

public class RadialSegmentBuilder {
}
