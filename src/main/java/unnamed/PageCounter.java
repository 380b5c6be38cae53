/*
 * SKELETON
 */
package unnamed;

public class PageCounter {
}
