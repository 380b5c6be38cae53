/*
 * SKELETON
 */
package unnamed;

public class PathItem {
}
