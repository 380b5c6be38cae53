/*
 * SKELETON
 */
package unnamed;

public interface Exporter {
}
