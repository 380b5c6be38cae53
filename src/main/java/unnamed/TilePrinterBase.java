/*
 * SKELETON
 */
package unnamed;

public class TilePrinterBase {
}
