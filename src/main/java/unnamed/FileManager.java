/*
 * TODO
 */
package unnamed;

public class FileManager {
}
