/*
 * TODO
 */
package unnamed;

public class LocatorKey {
}
