/*
 * TODO
 */
package unnamed;

public class NameWatcher {
}
