/*
 * Listener that an action's SessionHolder keeps for the control responses of the action.
 */
package unnamed;

public interface SessionListener {
}
