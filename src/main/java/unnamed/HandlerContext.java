/*
 * HandlerContext: TODO-DESC
 */
package unnamed;

public interface HandlerContext {
}
