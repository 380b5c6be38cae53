/*
 * TODO
 */
package unnamed;

public class PageRange {
}
