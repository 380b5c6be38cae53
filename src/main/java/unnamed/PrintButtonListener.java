/*
 * TODO
 */
package unnamed;

public class PrintButtonListener {
}
