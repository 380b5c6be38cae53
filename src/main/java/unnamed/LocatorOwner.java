/*
 * TODO
 */
package unnamed;

public class LocatorOwner {
}
