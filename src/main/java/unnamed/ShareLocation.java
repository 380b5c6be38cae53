/*
 * TODO
 */
package unnamed;

public interface ShareLocation {
}
