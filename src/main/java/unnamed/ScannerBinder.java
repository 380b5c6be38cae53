/*
 * TODO
 */
package unnamed;

public class ScannerBinder {
}
