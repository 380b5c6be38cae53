/*
 * TODO
 */
package unnamed;

public class FileOutput {
}
