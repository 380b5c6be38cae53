/*
 * SKELETON
 */
package unnamed;

public class CharMap2 {
}
