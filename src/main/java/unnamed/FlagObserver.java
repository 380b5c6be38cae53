/*
 * TODO
 */
package unnamed;

public class FlagObserver {
}
