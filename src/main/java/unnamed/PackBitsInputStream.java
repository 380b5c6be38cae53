/*
 * SKELETON
 */
package unnamed;

public class PackBitsInputStream {
}
