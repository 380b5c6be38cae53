/*
 * TODO
 */
package unnamed;

public class FindClickListener {
}
