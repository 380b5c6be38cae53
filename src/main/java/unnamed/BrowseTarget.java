/*
 * TODO
 */
package unnamed;

public class BrowseTarget {
}
