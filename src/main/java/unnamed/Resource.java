/*
 * SKELETON
 */
package unnamed;

public interface Resource {
}
