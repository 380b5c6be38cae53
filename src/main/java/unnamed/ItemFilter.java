/*
 * TODO
 */
package unnamed;

public class ItemFilter {
}
