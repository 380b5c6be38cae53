/*
 * SKELETON
 */
package unnamed;

public interface FileFilter {
}
