/*
 * SKELETON
 */
package unnamed;

public class ExportSource {
}
