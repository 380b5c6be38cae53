/*
 * SKELETON
 */
package unnamed;

public class Token3 {
}
