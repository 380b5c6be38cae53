/*
 * SKELETON
 */
package unnamed;

public class LoadedFontInstance {
}
