/*
 * SKELETON
 */
package unnamed;

public class SizeTableHeader {
}
