/*
 * The printer as the older screens name it: a Printer, which PrinterConnection2 implements.
 */
package unnamed;

public interface PrinterItem extends Printer {
}
