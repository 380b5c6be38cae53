/*
 * SKELETON
 */
package unnamed;

public class BitExpandStream {
}
