/*
 * SKELETON
 */
package unnamed;

public class FileBackedFont {
}
