/*
 * TODO
 */
package unnamed;

public class FileServer {
}
