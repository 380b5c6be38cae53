/*
 * SKELETON
 */
package unnamed;

public class PrinterDriver {
}
