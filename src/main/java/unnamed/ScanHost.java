/*
 * TODO
 */
package unnamed;

public class ScanHost {
}
