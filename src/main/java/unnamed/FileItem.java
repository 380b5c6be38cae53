/*
 * TODO
 */
package unnamed;

public class FileItem {
}
