/*
 * SKELETON
 */
package unnamed;

public class AlphaStripper {
}
