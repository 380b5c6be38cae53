/*
 * BaseTarget: TODO-DESC
 */
package unnamed;

public abstract class BaseTarget {
}
