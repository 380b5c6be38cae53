/*
 * TODO
 */
package unnamed;

public class PrintableHolder {
}
