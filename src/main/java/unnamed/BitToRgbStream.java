/*
 * SKELETON
 */
package unnamed;

public class BitToRgbStream {
}
