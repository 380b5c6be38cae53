/*
 * SKELETON
 */
package unnamed;

public class TableDirectoryEntry {
}
