/*
 * TODO
 */
package unnamed;

public class PlatformMode {
}
