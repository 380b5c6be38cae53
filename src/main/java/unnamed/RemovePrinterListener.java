/*
 * TODO
 */
package unnamed;

public class RemovePrinterListener {
}
