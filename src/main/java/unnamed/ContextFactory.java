/*
 * ContextFactory: TODO-DESC
 */
package unnamed;

public interface ContextFactory {
}
