/*
 * SKELETON
 */
package unnamed;

public class ScanLine {
}
