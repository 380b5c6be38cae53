/*
 * SKELETON
 */
package unnamed;

public class PathGroup {
}
