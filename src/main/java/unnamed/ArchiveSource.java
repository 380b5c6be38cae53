/*
 * TODO
 */
package unnamed;

public class ArchiveSource {
}
