/*
 * SKELETON
 */
package unnamed;

public class CharMap3 {
}
