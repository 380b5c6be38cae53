/*
 * SKELETON
 */
package unnamed;

public class OverflowInputStream {
}
