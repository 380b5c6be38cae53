/*
 * SKELETON
 */
package unnamed;

public class StyledPath {
}
