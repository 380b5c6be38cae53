/*
 * TODO
 */
package unnamed;

public class SharedPrinterSearch {
}
