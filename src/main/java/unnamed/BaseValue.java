/*
 * BaseValue: TODO-DESC
 */
package unnamed;

public abstract class BaseValue {
}
