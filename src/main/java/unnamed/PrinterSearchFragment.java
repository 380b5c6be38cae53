/*
 * TODO
 */
package unnamed;

public class PrinterSearchFragment {
}
