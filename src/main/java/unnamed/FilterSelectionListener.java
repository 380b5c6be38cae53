/*
 * TODO
 */
package unnamed;

public class FilterSelectionListener {
}
