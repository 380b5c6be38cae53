/*
 * SKELETON
 */
package unnamed;

public class Sizer {
}
