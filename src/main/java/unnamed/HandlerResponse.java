/*
 * HandlerResponse: TODO-DESC
 */
package unnamed;

public interface HandlerResponse {
}
