/*
 * BaseListener: TODO-DESC
 */
package unnamed;

public interface BaseListener {
}
