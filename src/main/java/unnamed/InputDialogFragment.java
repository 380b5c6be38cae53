/*
 * TODO
 */
package unnamed;

public class InputDialogFragment {
}
