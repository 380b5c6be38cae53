/*
 * SKELETON
 */
package unnamed;

public class TableSource {
}
