/*
 * Helper that a vector page writer builds paths with.
 */
package unnamed;

public abstract class PathHelper {
}
