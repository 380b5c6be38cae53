/*
 * SKELETON
 */
package unnamed;

public class FontTrailer {
}
