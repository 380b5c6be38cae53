/*
 * SKELETON
 */
package unnamed;

public class SixteenToEightStream {
}
