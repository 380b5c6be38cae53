/*
 * SKELETON
 */
package unnamed;

public class PictureInputStream {
}
