/*
 * SKELETON
 */
package unnamed;

public class PathCommand {
}
