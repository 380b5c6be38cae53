/*
 * SKELETON
 */
package unnamed;

public class MediaTable {
}
