/*
 * RequestContext: TODO-DESC
 */
package unnamed;

public interface RequestContext {
}
