/*
 * SKELETON
 */
package unnamed;

public class PackedPaletteStream {
}
