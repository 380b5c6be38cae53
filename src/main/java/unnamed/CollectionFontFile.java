/*
 * SKELETON
 */
package unnamed;

public class CollectionFontFile {
}
