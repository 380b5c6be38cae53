/*
 * RequestEvent: TODO-DESC
 */
package unnamed;

public interface RequestEvent {
}
