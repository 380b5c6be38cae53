/*
 * WalkListener: TODO-DESC
 */
package unnamed;

public interface WalkListener {
}
