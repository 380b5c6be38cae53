/*
 * TODO PrinterDatabaseCallback
 */
package unnamed;

public interface PrinterDatabaseCallback {
}
