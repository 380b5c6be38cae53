/*
 * SKELETON
 */
package unnamed;

public class OverflowStream {
}
