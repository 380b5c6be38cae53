/*
 * TODO
 */
package unnamed;

public class FileLocator {
}
