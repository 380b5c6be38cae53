/*
 * SKELETON
 */
package unnamed;

public class PrinterConstants {
}
