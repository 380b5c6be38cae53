/*
 * TODO
 */
package unnamed;

public class CheckPrinterTask {
}
