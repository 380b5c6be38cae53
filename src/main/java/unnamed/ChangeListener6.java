/*
 * ChangeListener6: TODO-DESC
 */
package unnamed;

public interface ChangeListener6 {
}
