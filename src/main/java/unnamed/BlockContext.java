/*
 * BlockContext: TODO-DESC
 */
package unnamed;

public interface BlockContext {
}
