/*
 * KeyHolder: TODO-DESC
 */
package unnamed;

public interface KeyHolder {
}
