/*
 * TODO EventListener
 */
package unnamed;

public interface EventListener {
}
