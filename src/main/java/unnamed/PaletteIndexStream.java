/*
 * SKELETON
 */
package unnamed;

public class PaletteIndexStream {
}
