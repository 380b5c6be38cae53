/*
 * SKELETON
 */
package unnamed;

public class PathFactory {
}
