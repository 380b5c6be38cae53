/*
 * TODO
 */
package unnamed;

public class PrinterLoaderThread {
}
