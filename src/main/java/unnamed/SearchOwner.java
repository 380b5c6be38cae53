/*
 * TODO
 */
package unnamed;

public class SearchOwner {
}
