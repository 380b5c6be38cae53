/*
 * SKELETON
 */
package unnamed;

public class MetadataReader {
}
