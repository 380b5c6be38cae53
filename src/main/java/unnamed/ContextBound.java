/*
 * SKELETON
 */
package unnamed;

public interface ContextBound {
}
