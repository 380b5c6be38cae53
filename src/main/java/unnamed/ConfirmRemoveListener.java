/*
 * TODO
 */
package unnamed;

public class ConfirmRemoveListener {
}
