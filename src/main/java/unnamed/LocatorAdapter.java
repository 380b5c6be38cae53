/*
 * TODO
 */
package unnamed;

public class LocatorAdapter {
}
