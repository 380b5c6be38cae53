/*
 * TODO
 */
package unnamed;

public class SearchableList {
}
