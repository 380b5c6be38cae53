/*
 * TODO
 */
package unnamed;

public class RestoreProgressDialog {
}
