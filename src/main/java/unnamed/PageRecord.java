/*
 * SKELETON
 */
package unnamed;

public class PageRecord {
}
