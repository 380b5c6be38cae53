/*
 * SKELETON
 */
package unnamed;

public class CapacityMap {
}
