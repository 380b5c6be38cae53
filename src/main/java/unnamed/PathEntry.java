/*
 * SKELETON
 */
package unnamed;

public class PathEntry {
}
