/*
 * SKELETON
 */
package unnamed;

public class RowRenderer {
}
