/*
 * SKELETON
 */
package unnamed;

public class PageSource {
}
