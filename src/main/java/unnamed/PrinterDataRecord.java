/*
 * TODO PrinterDataRecord
 */
package unnamed;

public class PrinterDataRecord {
}
