/*
 * TODO
 */
package unnamed;

public class PrinterRepository {
}
