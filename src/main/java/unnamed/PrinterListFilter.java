/*
 * TODO
 */
package unnamed;

public class PrinterListFilter {
}
