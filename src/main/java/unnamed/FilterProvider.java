/*
 * TODO
 */
package unnamed;

public class FilterProvider {
}
