/*
 * TODO ContextOperation
 */
package unnamed;

public interface ContextOperation {
}
