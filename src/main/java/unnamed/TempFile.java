/*
 * TODO
 */
package unnamed;

public class TempFile {
}
