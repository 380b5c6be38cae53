/*
 * SKELETON
 */
package unnamed;

public class FileSource {
}
