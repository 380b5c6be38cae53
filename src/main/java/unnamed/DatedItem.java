/*
 * TODO
 */
package unnamed;

public class DatedItem {
}
