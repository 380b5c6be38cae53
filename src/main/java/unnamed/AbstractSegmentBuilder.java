/*
 * SKELETON
 */
package unnamed;

public class AbstractSegmentBuilder {
}
