/*
 * TODO
 */
package unnamed;

public class CancelClickListener {
}
