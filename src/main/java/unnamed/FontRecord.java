/*
 * SKELETON
 */
package unnamed;

public class FontRecord {
}
